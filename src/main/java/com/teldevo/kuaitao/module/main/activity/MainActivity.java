/*
 * Main screen: four tab fragments share one container, plus a left drawer fragment and a bottom
 * bonus panel whose content depends on an authentication status fetched through MainPresenter.
 * onCreate binds views, shows the earnings tab, checks permissions and the notification setting,
 * and starts a location service. On each resume the auth status is refreshed, and after a short
 * delay new clipboard text is sent to the presenter for decoding. The presenter callbacks fill the
 * shared auth bean, which resetIntoFragment later reads to choose what the bottom panel shows. The
 * panel fragments and popups report back through OnBottonListener methods such as onNext, onHide
 * and onClose.
 */
package com.teldevo.kuaitao.module.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.KouLinDecodeBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.dialog.popuwindorw.PromotionGuidePopuWindow;
import com.teldevo.kuaitao.dialog.popuwindorw.UsingProtocolPopuWindow;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.bonus.fragment.BonusFragment;
import com.teldevo.kuaitao.module.bonusbuttom.fragment.BonusBottomFragment;
import com.teldevo.kuaitao.module.bonusbuttom.fragment.CertificationFragment;
import com.teldevo.kuaitao.module.bonusbuttom.fragment.OnBottonListener;
import com.teldevo.kuaitao.module.companyright.activity.ManagerAuthIdenActivity;
import com.teldevo.kuaitao.module.companyright.activity.PayingActivity;
import com.teldevo.kuaitao.module.discover.fragment.DisCoverOnlyCouponStateFragment;
import com.teldevo.kuaitao.module.drawerleft.fragment.DrawerLeftFragment;
import com.teldevo.kuaitao.module.login.activity.ActNewUserWelcomeToLianwo;
import com.teldevo.kuaitao.module.main.presenter.MainPresenter;
import com.teldevo.kuaitao.module.main.view.MainView;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchStateFragment;
import com.teldevo.kuaitao.module.moneyres.fragment.BusinessStateFragment;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetailsSetting;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.myactivity.FirstMainWelcomeActivity;
import com.teldevo.kuaitao.mydialog.FirstSendRedPackageDialog;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myservice.LocationService;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.UmengOnlineUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.PermissionUtils;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.utils.TimeUtils;
import com.teldevo.kuaitao.utils.permission.PermissionHelper;
import com.teldevo.kuaitao.widget.MeasureDrawerLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the callback target passed to the drawer fragment, the bonus
 * tab fragment, the bottom-panel fragments and the popups, so their events all end up in this
 * activity's methods.
 */
public class MainActivity extends MvpActivity<MainView, MainPresenter> implements MainView, OnBottonListener,OnMainEventListener {
    /**
     * Each popup reference is replaced whenever a new one is shown; the previous one is dismissed
     * first so that only one of each kind is open.
     */
    public PromotionGuidePopuWindow promotionguidepopuwindow;
    public UsingProtocolPopuWindow usingprotocolpopuwindow;
    /**
     * Tags compared by onNext; a tag equal to neither PROMOTIONGUIDE nor USINGPROTOCOL,
     * MANAGERAUTHIDEN among them, falls through to opening ManagerAuthIdenActivity.
     */
    public static String PROMOTIONGUIDE = "PromotionGuide";
    public static String USINGPROTOCOL = "UsingProtocol";
    public static String MANAGERAUTHIDEN = "ManagerAuthIden";

    /**
     * Opens this screen only when UserController holds a stored value for getKeyOauthIsNew; an
     * empty or missing value sends the user to the new-user welcome screen instead.
     */
    public static void start(Context context) {
        if (JudgeStringUtil.isHasData(UserController.getKeyOauthIsNew())) {//如果登陆过
            //跳转到主页
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        } else {
            //跳转到欢迎页
            ActNewUserWelcomeToLianwo.start(context);
        }
    }

    /**
     * The steps run in a fixed order: ButterKnife.bind must come before initViews and loadData
     * because both use bound views, and loadData must run before any tab switch because it assigns
     * fm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fullScreenStatusBarTransparent(true);
        initViews();
        loadData();
        // The runtime permission check and the notification-setting guide both start here; if the
        // notification settings screen is opened, the first-run welcome is deferred to onResume
        // through openMainButToOtherActivity.
        requestMorePermissions();
        //设置通知栏开关引导
        doPermissionNotification();
        PrefereUtil.putAppFirstWelcomeFlag();
        //重新打开推送功能
        UserController.resumePush();
        //判断版本更新
        ApkUtil.checkPlatformUpdate(this, false);
        //判断公告
        UmengOnlineUtil.checkNotice(this);
        //判断app是否有更新版本
        UmengOnlineUtil.checkNewVersion();
        // Starting the location service inside a try block keeps a failure from aborting onCreate
        // after the screen is already set up.
        try {
            Intent intent = new Intent(this, LocationService.class);//启动位置服务，用于获取当前位置
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.main_FrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.main_MonResRb)//获取收益的tab按钮
            RadioButton mMonResRb;
    @BindView(R.id.main_DiscoverRb)
    RadioButton mDiscoverRb;
    /**
     * mBottomBonusFl is the container that resetIntoFragment's fragments are placed into; onClose
     * and onCancel empty it with removeAllViews.
     */
    public FrameLayout mBottomBonusFl;
    public FrameLayout mDrawerLeftFl;
    public MeasureDrawerLayout mDrawerLayout;
    @BindView(R.id.main_tab_cy)
    RadioButton maMainTabCy;
    @BindView(R.id.main_Group)
    RadioGroup mGroup;
    @BindView(R.id.main_SearchRb)
    RadioButton mSearchRb;
    @BindView(R.id.main_rl_title_main)
    RelativeLayout mRlTitleMain;
    /**
     * Assigned in loadData and used by showFragment to build each tab-switch transaction.
     */
    private FragmentManager fm;

    //初始化布局
    protected void initViews() {
        // Replaces the drawer container with a fresh DrawerLeftFragment that is given this
        // activity as its callback, and records the change on the back stack.
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_DrawerLeftFl, DrawerLeftFragment.newInstance().initInterface(this)).commit();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    //加载数据
    protected void loadData() {
        // The earnings tab is shown and checked before the checked-change listener is attached, so
        // setChecked here does not trigger a second showFragment(0).
        fm = getSupportFragmentManager();
        //默认显示赚钱页面
        showFragment(0);
        if (mMonResRb != null)
            mMonResRb.setChecked(true);

        // Maps the checked RadioButton id to a tab position (earnings 0, discover 1, merchant 2,
        // search 3); an id matching none of them changes nothing.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mMonResRb.getId()) {
                    showFragment(0);
                } else if (checkedId == mDiscoverRb.getId()) {
                    showFragment(1);
                } else if (checkedId == maMainTabCy.getId()) {
                    showFragment(2);
                } else if (checkedId == mSearchRb.getId()) {
                    showFragment(3);
                }
            }
        });


    }

    /**
     * 判断是否创建了fragment，如果创建了则只是调用show，因此不会覆盖
     *
     * @param position tab序号：0 赚钱，1 发现，2 商家，3 搜索
     */
    public void showFragment(int position) {
        // Every existing tab fragment is hidden and isMoneyResShow updated, then the chosen tab is
        // either shown again if its cached instance is still added, or replaced by a new instance
        // added to main_FrameLayout; all of this is committed as one transaction.
        FragmentTransaction ft = fm.beginTransaction();
        // 想要显示一个 Fragment,你必须全部影藏它们
        hideFragments(ft);
        // 显示当前选择的 Tab
        setShow(position);

        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().addToBackStack(null);
                if (mBonusFragment != null) {
                    if (mBonusFragment.isAdded()) {
                        ft.show(mBonusFragment);
                    } else {
                        ft.addToBackStack(null).remove(mBonusFragment);
                        mBonusFragment = BonusFragment.newInstance();
                        // Only the earnings fragment gets this activity as its
                        // OnMainEventListener, which is how its onInvokingDialogWithBonus and
                        // onCircleButtonWithBonus calls reach the bottom panel.
                        mBonusFragment.setOnMainEventListener(this);
                        ft.add(R.id.main_FrameLayout, mBonusFragment);
                    }
                } else {
                    mBonusFragment = BonusFragment.newInstance();
                    mBonusFragment.setOnMainEventListener(this);
                    ft.add(R.id.main_FrameLayout, mBonusFragment);
                }
                break;
            case 1:
                if (mDisCoverOnlyCouponFragment != null) {
                    if (mDisCoverOnlyCouponFragment.isAdded()) {
                        ft.show(mDisCoverOnlyCouponFragment);
                    } else {
                        ft.addToBackStack(null).remove(mDisCoverOnlyCouponFragment);
                        mDisCoverOnlyCouponFragment = DisCoverOnlyCouponStateFragment.newInstance();
                        ft.add(R.id.main_FrameLayout, mDisCoverOnlyCouponFragment);
                    }
                } else {
                    mDisCoverOnlyCouponFragment = DisCoverOnlyCouponStateFragment.newInstance();
                    ft.add(R.id.main_FrameLayout, mDisCoverOnlyCouponFragment);
                }
                break;
            case 2:
                if (businessFragment != null) {
                    if (businessFragment.isAdded()) {
                        // Unlike the other tabs, the merchant tab reloads its data each time it is
                        // shown again from cache.
                        businessFragment.refreshData();
                        ft.show(businessFragment);
                    } else {
                        ft.addToBackStack(null).remove(businessFragment);
                        businessFragment = BusinessStateFragment.newInstance();
                        ft.add(R.id.main_FrameLayout, businessFragment);
                    }
                } else {
                    businessFragment = BusinessStateFragment.newInstance();
                    ft.add(R.id.main_FrameLayout, businessFragment);
                }

                break;
            case 3:
                if (mSearchFragment != null) {
                    if (mSearchFragment.isAdded()) {
                        ft.show(mSearchFragment);
                    } else {
                        ft.addToBackStack(null).remove(mSearchFragment);
                        mSearchFragment = SearchStateFragment.newInstance();
                        ft.add(R.id.main_FrameLayout, mSearchFragment);
                    }
                } else {
                    mSearchFragment = SearchStateFragment.newInstance();
                    ft.add(R.id.main_FrameLayout, mSearchFragment);
                }

                break;
        }
        // Each tab switch is committed with its own back-stack entry.
        ft.addToBackStack(null).commit();
    }

    /**
     * 隐藏 Fragment
     */
    public void hideFragments(FragmentTransaction ft) {
        // Fragments that were never created are still null and are skipped; only created ones get
        // a hide operation added to the caller's transaction.
        if (mBonusFragment != null) {
            ft.hide(mBonusFragment);
        }
        if (mDisCoverOnlyCouponFragment != null) {
            ft.hide(mDisCoverOnlyCouponFragment);
        }
        if (businessFragment != null) {
            ft.hide(businessFragment);
        }
        if (mSearchFragment != null) {
            ft.hide(mSearchFragment);
        }
    }

    /**
     * A tap on the earnings tab opens the bonus panel only when it completes a double tap and the
     * earnings tab is the one currently shown.
     */
    @OnClick({R.id.main_MonResRb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_MonResRb:
                if (canDoubleOnclick(isMoneyResShow)) {
                    onInvokingDialogWithBonus();
                }

                break;
        }
    }

    /**
     * getAuthStatus answers through a callback, so resetIntoFragment, run 50 ms later, decides
     * from whichever auth bean is stored at that moment, possibly one from an earlier response.
     */
    public void bonusBottomShow() {
        mPresenter.getAuthStatus();
        mBottomBonusFl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBottomBonusFl.setVisibility(View.VISIBLE);
                if (mBonusBottomFragment != null) {
                    if (mBonusBottomFragment.isAdded()) {
                        mBonusBottomFragment.showContentBg();
                    }
                }
                //将底部金额红包操作界面放入fragment里
                resetIntoFragment();
            }
        }, 50);
    }

    /**
     * Events are ignored until the merchant fragment exists; the two bonus-sent events and the
     * cash-charge event all make it reload its data.
     */
    @Subscribe
    public void onEventReceive(EventBusBean bean) {
        if (businessFragment == null) {
            return;
        }
        if ("send_bonus_by_monres_success".equals(bean.getEventName()) || "send_bonus_by_wallet_success".equals(bean.getEventName())) {
            businessFragment.loadData();
        } else if ("financial_charge_by_cash_success".equals(bean.getEventName())) {
            businessFragment.loadData();
        }
    }

    /**
     * Holds the times of the last two taps, oldest first; canDoubleOnclick shifts it on each call.
     */
    private long[] mHits = new long[2];
    public boolean isMoneyResShow = false;

    /**
     * Shifts the newer tap into slot 0, stores the current uptime in slot 1, and reports a double
     * tap when the older one is no more than 400 ms old. Taps at 1000 and 1300 give 1000 >= 900,
     * so true; a next tap at 2000 gives 1300 >= 1600, so false. The tap is recorded even when
     * isShow is false.
     */
    private boolean canDoubleOnclick(boolean isShow) {
        //双击判定
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        return mHits[0] >= (SystemClock.uptimeMillis() - 400) && isShow;
    }

    /**
     * Only position 0, the earnings tab, sets isMoneyResShow to true; the double-tap handler
     * depends on this.
     */
    private void setShow(int position) {
        switch (position) {
            case 0:
                isMoneyResShow = true;
                break;
            case 1:
                isMoneyResShow = false;
                break;
            case 2:
                isMoneyResShow = false;
                break;
            case 3:
                isMoneyResShow = false;
                break;
        }
    }


    @Override
    public void showLoading(String message) {

    }

    /**
     * Unlike showLoading, which does nothing, this closes the dialog through the base class.
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Back first hides the bonus bottom fragment if it is visible. Otherwise two presses within
     * 2000 ms finish the activity. mExitTime starts at 0, so the first press always shows the
     * toast; a press at T+1500 after one at T finishes, one at T+2500 only shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果红包界面显示需要先关闭
            if (mBonusBottomFragment != null && mBonusBottomFragment.isVisible()) {
                onHide();
                return true;
            }
            //再按一次退出程序
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cached tab fragments, reused by showFragment while they are still added;
     * mBonusBottomFragment is set only by intoBonusFragment.
     */
    private BonusFragment mBonusFragment;
    private long mExitTime;
    private BonusBottomFragment mBonusBottomFragment;
    private DisCoverOnlyCouponStateFragment mDisCoverOnlyCouponFragment;
    private BusinessStateFragment businessFragment;
    private SearchStateFragment mSearchFragment;

    @Override
    public void onCloseDrawers() {
        mDrawerLayout.closeDrawers();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private boolean isFirstLoad = false;

    /**
     * Every resume refreshes the auth status, so the bottom panel decides from recent data, and
     * then checks the clipboard after a 300 ms delay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
        mPresenter.getAuthStatus();
        new Handler().postDelayed(new Runnable() {//延迟获取剪切板信息
            @Override
            public void run() {
                if (Tools.getClipboardManager() != null) {
                    if (Tools.getClipboardManager().getText() != null) {
                        String clipboard = Tools.getClipboardManager().getText().toString().trim();
                        if (JudgeStringUtil.isHasData(clipboard)) {

                            LogUtil.d(TAG, "剪贴板内容：" + clipboard);
                            // Text equal to the last clipboard content that was decoded into a
                            // bonus is skipped, so the same code does not reopen the bonus detail
                            // on every resume.
                            if (JudgeStringUtil.isHasData(PrefereUtil.getString("ClipboardContent"))) {
                                if (PrefereUtil.getString("ClipboardContent").equals(clipboard)) {
                                    LogUtil.d(TAG, "剪贴板内容和上次一致，进行拦截");
                                    return;
                                }
                            }
                            // Stored so that onGetKouLinSuccess can save the exact text that
                            // produced a result.
                            clipboardContent = clipboard;
                            mPresenter.decodeKouLin(clipboard);
                        }
                    }
                }
            }
        }, 300);
//      加载首次打开时欢迎界面
        if (openMainButToOtherActivity) {
            doFirstMainWelcome();
            openMainButToOtherActivity = false;
        }
    }

    /**
     * Set by doPermissionNotification when the notification settings screen is opened and cleared
     * by onResume after it shows the deferred welcome.
     */
    private boolean openMainButToOtherActivity = false;

    /**
     * 设置通知栏开关引导
     */
    private void doPermissionNotification() {
        // When notifications are already enabled, the welcome check runs at once; otherwise it
        // waits for the return to this screen.
        boolean isopen = PermissionHelper.isPermissionOpenNotification(this);
        if (!isopen) {
            openMainButToOtherActivity = true;
            PermissionHelper.openPermissionSettingNotification(this);
        } else {
            doFirstMainWelcome();
        }
    }

    /**
     * 设置首次打开时的欢迎界面
     */
    private void doFirstMainWelcome() {
        // Runs only while the main-welcome flag is empty, and opens the welcome activity after a
        // 500 ms delay.
        if (JudgeStringUtil.isEmpty(PrefereUtil.getMainFirstWelcomeFlag())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(FirstMainWelcomeActivity.class);
                }
            }, 500);
        }
    }

    /**
     * Shared state written by both auth callbacks and read by resetIntoFragment and by the payment
     * dialog's ok handler.
     */
    private GetAuthStatusReturnBean getauthstatusreturnbean = null;
    private String is_open_red_cover;

    /**
     * Stores the whole bean and keeps is_open_red_cover in step with its data when data is
     * present.
     */
    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean getauthstatusreturnbean) {
        this.getauthstatusreturnbean = getauthstatusreturnbean;
        if (this.getauthstatusreturnbean != null)
            if (this.getauthstatusreturnbean.getmData() != null)
                is_open_red_cover = this.getauthstatusreturnbean.getmData().getIsopenredcover();
    }

    /**
     * Only code 0 with non-empty data is handled: the data is parsed as a full auth bean,
     * auditStatus is forced to -1 so resetIntoFragment shows the promotion guide, and an empty
     * content is filled with msg. Any other failure keeps the previous bean.
     */
    @Override
    public void onGetAuthStatusFailure(int code, String msg, String data) {
        if (code == 0) {
            if (JudgeStringUtil.isHasData(data)) {
                this.getauthstatusreturnbean = new Gson().fromJson(data, GetAuthStatusReturnBean.class);
                if (this.getauthstatusreturnbean.getmData() != null) {
                    is_open_red_cover = this.getauthstatusreturnbean.getmData().getIsopenredcover();
                    this.getauthstatusreturnbean.getmData().setAuditStatus(-1);
                    if (JudgeStringUtil.isEmpty(this.getauthstatusreturnbean.getmData().getContent())) {
                        this.getauthstatusreturnbean.getmData().setContent(msg);
                    }
                }
            }
        }
    }


    private String clipboardContent;

    /**
     * The response data is turned into a JSON string with fastjson and parsed into
     * KouLinDecodeBean; the bonus detail screen opens, and the clipboard text is remembered, only
     * when bouns has data.
     */
    @Override
    public void onGetKouLinSuccess(BaseRespStr data) {
        KouLinDecodeBean bean = MyFunc.jsonParce(((JSONObject) JSON.toJSON(data.getData())).toJSONString(), KouLinDecodeBean.class);
        if (bean != null) {
            if (JudgeStringUtil.isHasData(bean.bouns)) {
                PrefereUtil.putString("ClipboardContent", clipboardContent);
                ActBonusDetail.start(this, bean.bouns, bean.money_type);
            }
        }
    }

    /**
     * Nothing is remembered on failure, so the same clipboard text is sent again on the next
     * resume.
     */
    @Override
    public void onGetKouLinFailure(String data) {

    }

    @Override
    public void onClose() {
        //拿到外层mBottomBonusFl进行清空
        mBottomBonusFl.removeAllViews();
    }

    @Override
    public void onBack() {

    }

    /**
     * Hides rather than removes the bonus fragment; this is also the back key's path when that
     * fragment is visible.
     */
    @Override
    public void onHide() {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).hide(mBonusBottomFragment).commit();
    }

    @Override
    public void onCancel() {
        mBottomBonusFl.removeAllViews();
    }

    /**
     * PROMOTIONGUIDE ignores param and opens the guide popup; USINGPROTOCOL passes param to the
     * protocol popup; any other tag passes param to ManagerAuthIdenActivity. Each new popup
     * reports back to this activity.
     */
    @Override
    public void onNext(String tag, int param) {
        if (PROMOTIONGUIDE.equals(tag)) {

            if (promotionguidepopuwindow != null) {
                promotionguidepopuwindow.getPopupWindow().dismiss();
            }
            promotionguidepopuwindow = new PromotionGuidePopuWindow(this);
            promotionguidepopuwindow.setOnBottonListener(this);
            promotionguidepopuwindow.showPowuWindow();
        } else if (USINGPROTOCOL.equals(tag)) {
            if (usingprotocolpopuwindow != null) {
                usingprotocolpopuwindow.getPopupWindow().dismiss();
            }
            usingprotocolpopuwindow = new UsingProtocolPopuWindow(this, param);
            usingprotocolpopuwindow.setOnBottonListener(this);
            usingprotocolpopuwindow.showPowuWindow();
        } else {
            ManagerAuthIdenActivity.start(this, param);
        }
    }

    /**
     * Opens the drawer on mDrawerLeftFl only when mDrawerLayout is set.
     */
    @Override
    public void onOpenDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(mDrawerLeftFl);
        }
    }

    /**
     * Both bonus-fragment callbacks lead to the same panel flow through bonusBottomShow.
     */
    @Override
    public void onInvokingDialogWithBonus() {
        bonusBottomShow();
    }

    @Override
    public void onCircleButtonWithBonus() {
        bonusBottomShow();
    }

    //权限请求码
    public static final int REQUEST_MULTIPLE_PERMISSION = 10;
    /**
     * Request code 10 tags the runtime permission request; code 20 tags the trip to app settings,
     * and its result triggers a fresh check in onActivityResult.
     */
    public static final int REQUEST_SET_PERMISSION = 20;
    /**
     * Used by the initial check, by every re-request and by result handling, so a permission added
     * here is checked and requested everywhere.
     */
    private final String[] permissionArray = new String[]{
            //存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //定位权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            //摄像功能
            Manifest.permission.CAMERA,
            //电话功能
            Manifest.permission.READ_PHONE_STATE,
            //通讯录
            Manifest.permission.READ_CONTACTS,
    };

    //需要权限提示文本
    private final String permissionName = "<br/><br/>存储(用于缓存数据等)<br/>相机(用于修改头像等)<br/>位置(用于附近红包)<br/>电话(用于联系客服)<br/>通讯录(用于好友分享)<br/><br/>";

    /**
     * A missing bean or missing data shows a refresh prompt. Authenticated users get the bonus
     * fragment. Otherwise auditStatus picks the screen: -1 opens the guide popup, 0 and 2 open
     * certification, 1 offers payment, 3 needs an address. Any other value places nothing.
     */
    private void resetIntoFragment() {
        if (getauthstatusreturnbean == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        if (getauthstatusreturnbean != null) {
            if (getauthstatusreturnbean.getmData() == null) {
                showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                return;
            }
        }

        if (getauthstatusreturnbean.getmData().isIs_authentication()) {
            intoBonusFragment();
        } else {
            int auditStatus = getauthstatusreturnbean.mData.getAuditStatus();
            if (auditStatus == -1) {
                //提示引导  -1
                intoPromotinoGuideFragment();
            } else if (auditStatus == 0) {
                intoCertificationFragment();
            } else if (auditStatus == 1) {  //缴费管理
                showDialog(getauthstatusreturnbean.getmData().getContent(), new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        PayingActivity.start(MainActivity.this, getauthstatusreturnbean.mData.amount);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {
                    }
                }).setBtnOkTxt("前往支付").setBtnCancelTxt("下次再说");
            } else if (auditStatus == 2) {     //审核管理
                intoCertificationFragment();
            } else if (auditStatus == 3) {
                if (getauthstatusreturnbean.getmData().getStatusAddr()) {
                    // A 10-digit expiry is treated as seconds and multiplied by 1000 (for example
                    // 1700000000 becomes 1700000000000); after that only a 13-digit value gets a
                    // countdown.
                    long timeStamp = getauthstatusreturnbean.getmData().getExpireTime();
                    String time = String.valueOf(timeStamp);
                    if (time.length() == 10) {
                        timeStamp = timeStamp * 1000;
                    }
                    time = String.valueOf(timeStamp);
                    if (time.length() == 13) {
                        // The span to now is measured in one-day units (86400000 ms); only 1 to 3
                        // days left shows the expiry warning, and the bonus fragment opens either
                        // way.
                        long temp = TimeUtils.getTimeSpanByNow(timeStamp, 86400000);
                        if (temp > 0 && temp <= 3) {
                            String content = "体验倒计时：" + temp + "天";
                            showDialogOneButton(content).setTitle("您的体验即将到期");
                        }
                    }
                    intoBonusFragment();
                } else {//需要填写地址
                    showDialog("您还没有填写地址，是否先前往填写地址。", new OnDialogClickListener() {
                        @Override
                        public void okClick(DialogInterface dialog) {
                            ActSourceOfWealthDetailsSetting.start(MainActivity.this);
                        }

                        @Override
                        public void cancelClick(DialogInterface dialog) {
                        }
                    }).setBtnOkTxt("前往填写").setBtnCancelTxt("下次再说");
                }
            }
        }
    }

    /**
     * Each call builds a new certification fragment that replaces whatever the bottom container
     * holds.
     */
    private void intoCertificationFragment() {
        CertificationFragment certificationFragment = CertificationFragment.newInstance();
        certificationFragment.setOnBottonListener(this);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_BottomBonusFl, certificationFragment).commit();

    }

    /**
     * The instance is kept in mBonusBottomFragment so the back key, onHide and bonusBottomShow can
     * reach it; the first-time red packet guide follows after 500 ms while its flag is empty.
     */
    private void intoBonusFragment() {
        mBonusBottomFragment = BonusBottomFragment.newInstance();
        mBonusBottomFragment.setOnBottonListener(this);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_BottomBonusFl, mBonusBottomFragment).commit();

        //加载首次打开红包界面引导
        if (JudgeStringUtil.isEmpty(PrefereUtil.getRedPackageFirstWelcomeFlag())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new FirstSendRedPackageDialog(MainActivity.this).show();
                }
            }, 500);
        }
    }

    /**
     * Does the same as onNext's PROMOTIONGUIDE branch: it dismisses any earlier guide popup before
     * showing a new one.
     */
    private void intoPromotinoGuideFragment() {
        if (promotionguidepopuwindow != null) {
            promotionguidepopuwindow.getPopupWindow().dismiss();
        }
        promotionguidepopuwindow = new PromotionGuidePopuWindow(this);
        promotionguidepopuwindow.setOnBottonListener(this);
        promotionguidepopuwindow.showPowuWindow();

    }


    /**
     * Returns the is_open_red_cover value from the last auth status, passed through
     * StringUtils.isEmptyValue.
     */
    public String getIsOpenRedCover() {
        return StringUtils.isEmptyValue(is_open_red_cover);
    }

    /**
     * ====================
     * 请求权限
     * ====================
     */
    private void requestMorePermissions() {
        // All permissions granted goes on to toNext. A plain earlier refusal shows an explanation
        // dialog first. The do-not-ask case requests the permissions again directly.
        PermissionUtils.checkMorePermissions(this, permissionArray, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //do next
                toNext();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showNeedRequestDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, permissionArray, REQUEST_MULTIPLE_PERMISSION);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must either request again or leave, and leaving
     * finishes the activity.
     */
    private void showNeedRequestDialog() {
        TipDialog tipDialog = new TipDialog(this, new TipDialog.TipInterface() {
            @Override
            public void okClick() {
                PermissionUtils.requestMorePermissions(MainActivity.this, permissionArray, REQUEST_MULTIPLE_PERMISSION);
            }

            @Override
            public void cancelClick() {
                toExit();
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.setTip("你没有授予相关权限，进入设置？").show();
    }


    /**
     * After a runtime request, all granted goes to toNext, a plain refusal shows the request
     * dialog again, and a permanent refusal offers the app settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSION: {
                PermissionUtils.onRequestMorePermissionsResult(this, permissionArray, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        //do next
                        toNext();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showNeedRequestDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        //具体的permission值 permission[0] 如：android.permission.WRITE_CONTACTS
                        showToAppSettingDialog();
                    }
                });
            }
            break;
        }
    }

    /**
     * Returning from app settings re-runs the full check, so the cycle repeats until all
     * permissions are granted or the user exits.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SET_PERMISSION: {
                requestMorePermissions();
            }
            break;
        }
    }

    /**
     * The prompt is left-aligned because permissionName lists one permission per line using HTML
     * line breaks.
     */
    private void showToAppSettingDialog() {
        TipDialog tipDialog = new TipDialog(this, new TipDialog.TipInterface() {
            @Override
            public void okClick() {
                PermissionUtils.toAppSetting(MainActivity.this, REQUEST_SET_PERMISSION);
            }

            @Override
            public void cancelClick() {
                toExit();
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.setTip("软件需要" + permissionName + "等权限，是否去开启相关权限？").setGravity(Gravity.LEFT).show();
    }

    /**
     * Refusing permissions finishes this activity after a toast.
     */
    private void toExit() {
        showToast("你没有授予相关权限，应用已退出");
        finish();
    }

    /**
     * The all-granted outcome only logs; nothing else waits on it.
     */
    private void toNext() {
        LogUtil.d(TAG, "已获取所需权限");
    }
}
