/*
 * Shows the details of one coupon, identified by the code passed in the launch intent. On creation
 * it binds the views, shows a skeleton placeholder and asks the presenter for the coupon data.
 * onGetSuccess stores the response, fills the views and asks the presenter for banner data keyed
 * by the issuer id (bonusFromuid); onGetBanner then builds the image carousel. Click handlers read
 * the stored response and refuse to act until it has arrived. A push-message broadcast and results
 * from child screens update mStatus, which goBackLast returns to the caller as the activity
 * result.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ethanhua.skeleton.SkeletonScreen;
import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.moneyres.entity.BannerUrlEntity;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;
import com.teldevo.kuaitao.module.moneyres.presenter.FinacialDetailsPresenter;
import com.teldevo.kuaitao.module.moneyres.view.FinancialDetailsView;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.settting.activity.LocationShowActivity;
import com.teldevo.kuaitao.mybean.RecPushParamBean;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.BroadcastConstant;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.OutlineProviderCircleView;
import com.teldevo.kuaitao.myview.banner.BannerInfo;
import com.teldevo.kuaitao.myview.banner.ImageCycleView;
import com.teldevo.kuaitao.skeleton.Skeleton;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnScrollChangeListener so that scrolling the details ScrollView moves the follow
 * bar (rlyFinancialFollow) along with it.
 */
public class FinancialDetailsActivity extends MvpActivity<FinancialDetailsView, FinacialDetailsPresenter> implements FinancialDetailsView, View.OnScrollChangeListener {
    public final String TAG = FinancialDetailsActivity.class.getSimpleName();
    /**
     * The text of each of the three generalizeTital views holds a shop name. Its tag holds the
     * matching shop URL, which onViewClick reads when the row is tapped.
     */
    @BindView(R.id.generalizeTital_01)
    TextView generalizeTital_01;
    @BindView(R.id.generalizeTital_02)
    TextView generalizeTital_02;
    @BindView(R.id.generalizeTital_03)
    TextView generalizeTital_03;
    /**
     * These three rows are shown or hidden in onGetSuccess according to how many shop names the
     * response holds.
     */
    @BindView(R.id.lly_financial_details_generalize_01)
    LinearLayout mLlyFinancialDetailsGeneralize_01;
    @BindView(R.id.lly_financial_details_generalize_02)
    LinearLayout mLlyFinancialDetailsGeneralize_02;
    @BindView(R.id.lly_financial_details_generalize_03)
    LinearLayout mLlyFinancialDetailsGeneralize_03;
    @BindView(R.id.bonusDetail_UserIconIv)
    ImageView bonusDetail_UserIconIv;
    @BindView(R.id.iv_bonusDetail_UserIconIv)
    ImageView iv_bonusDetail_UserIconIv;
    @BindView(R.id.tenant_user_name)
    TextView tenantUserName;
    @BindView(R.id.bonusDetail_FocusCb)
    TextView bonusDetail_FocusCb;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.financial_details_business_address)
    TextView financialDetailsBusinessAddress;
    @BindView(R.id.ll_financial_use_rule)
    LinearLayout llFinancialUseRule;
    @BindView(R.id.financial_details_service_user_rule)
    TextView financialDetailsServiceUserRule;
    @BindView(R.id.ll_financial_use_explain)
    LinearLayout ll_financial_use_explain;
    @BindView(R.id.financial_details_service_user_explain)
    TextView financial_details_service_user_explain;
    @BindView(R.id.ll_financial_use_mode)
    LinearLayout ll_financial_use_mode;
    @BindView(R.id.financial_details_service_user_mode)
    TextView financial_details_service_user_mode;
    @BindView(R.id.ll_financial_use_introduce)
    LinearLayout ll_financial_use_introduce;
    @BindView(R.id.financial_details_service_user_introduce)
    TextView financial_details_service_user_introduce;
    @BindView(R.id.service_conditions)
    TextView serviceConditions;
    @BindView(R.id.available_time)
    TextView AvailableTime;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    /**
     * Its top margin is rewritten on every scroll change in onScrollChange.
     */
    @BindView(R.id.rly_financial_follow)
    RelativeLayout rlyFinancialFollow;
    @BindView(R.id.price_icon)
    TextView price_icon;
    @BindView(R.id.location_icon)
    ImageView location_icon;
    @BindView(R.id.mTvConditionsTitle)
    TextView mTvConditionsTitle;
    @BindView(R.id.sc_financial_details)
    ScrollView scFinancialDetails;
    @BindView(R.id.bannerGoodsPic)
    ImageCycleView mImageCycleView;
    @BindView(R.id.banner_root_layout)
    FrameLayout banner_root_layout;
    @BindView(R.id.v_cyxq)
    LinearLayout v_cyxq;

    /**
     * Covers ll_content until the first response arrives; both onGetSuccess and OnGetFailure hide
     * it.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Filled by onGetBanner, which appends the received entries; initBanner turns every entry into
     * a carousel page.
     */
    private ArrayList<BannerUrlEntity.DataBean> mImageList = new ArrayList<>();
    /**
     * 优惠券详情
     */
    public static final String BOUNS_CODE_CODE = "bouns_code_code";
    /**
     * Intent extra key for the integer id; a missing extra is read back as 0.
     */
    public static final String BOUNS_CODE_ID = "BOUNS_CODE_ID";

    /**
     * Set from the launch intent; loadData makes a request only when this code has data.
     */
    private String bounsCode;
    private int bounsId;
    /**
     * The context is cast to Activity, so callers must pass an Activity. The result comes back to
     * that caller under request code 1010, carrying the "status" extra that goBackLast sets.
     */
    public static void start(Context context, String bounsCode, int bounsId) {
        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        intent.putExtra(BOUNS_CODE_CODE, bounsCode);
        intent.putExtra(BOUNS_CODE_ID, bounsId);
        ((Activity) context).startActivityForResult(intent, 1010);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_financial_details);
        // The title-bar back button goes through goBackLast so that the status result is set
        // before finishing, the same as the hardware back key.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackLast();
            }
        });
        titleText("优惠凭证");
        // Binding must follow setContentView so the views exist. It must also come before
        // getIntentPut, which touches tvSignIn and starts the load.
        ButterKnife.bind(this);
        // Shows the def_financial_detail placeholder layout over ll_content with a static colour
        // and no shimmer, until a response hides it.
        skeletonScreen = Skeleton.bind((View) findViewById(R.id.ll_content))
                .load(R.layout.def_financial_detail)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        getIntentPut();
        initView();
    }

    private void initView() {
        price_icon.getPaint().setFakeBoldText(true);
        discountAmount.getPaint().setFakeBoldText(true);
        // View.setOnScrollChangeListener exists only from API 23. On older devices the follow bar
        // is not moved by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scFinancialDetails.setOnScrollChangeListener(this);
        }
    }

    @Override
    protected FinacialDetailsPresenter createPresenter() {
        return new FinacialDetailsPresenter();
    }

    private void getIntentPut() {
        bounsCode = getIntent().getStringExtra(BOUNS_CODE_CODE);
        bounsId = getIntent().getIntExtra(BOUNS_CODE_ID, 0);
        // Starts selected; OnGetFailure later deselects and disables it.
        tvSignIn.setSelected(true);
        // The receiver is registered before the first load so a push arriving during the request
        // also triggers a reload; onDestroy unregisters it.
        doRegisterReceiver();
        loadData();
    }

    private void loadData() {
        // Without a usable code no request is sent, and a one-button dialog is shown instead.
        if (JudgeStringUtil.isHasData(bounsCode)) {
            mPresenter.getFinanceData(bounsCode);
        } else {
            showDialogOneButton("没有获取到相关数据", true);
        }
    }

    /**
     * Every branch first checks that a response has been stored, because the needed values come
     * from financeDetailsResp or from tags set while it was applied.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lly_financial_details_generalize_01:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // The tag is set from shop_url at the same index in onGetSuccess. If the response
                // had fewer URLs than names, the tag stays unset and a toast is shown instead of
                // opening the browser.
                String generalizeTital_01_tag = ViewUtils.getTag(generalizeTital_01);
                if (JudgeStringUtil.isHasData(generalizeTital_01_tag)) {
                    BrowserActivity.launche(FinancialDetailsActivity.this, "正在加载", generalizeTital_01_tag);
                } else {
                    showToast("暂无相关数据");
                }
                break;
            case R.id.lly_financial_details_generalize_02:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                String generalizeTital_02_tag = ViewUtils.getTag(generalizeTital_02);
                if (JudgeStringUtil.isHasData(generalizeTital_02_tag)) {
                    BrowserActivity.launche(FinancialDetailsActivity.this, "正在加载", generalizeTital_02_tag);
                } else {
                    showToast("暂无相关数据");
                }
                break;
            case R.id.lly_financial_details_generalize_03:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                String generalizeTital_03_tag = ViewUtils.getTag(generalizeTital_03);
                if (JudgeStringUtil.isHasData(generalizeTital_03_tag)) {
                    BrowserActivity.launche(FinancialDetailsActivity.this, "正在加载", generalizeTital_03_tag);
                } else {
                    showToast("暂无相关数据");
                }
                break;
            case R.id.location_icon:
                // financeDetailsItemBean and financeDetailsResp are assigned together in
                // onGetSuccess, so either one being null means no data yet.
                if (financeDetailsItemBean == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }

                // Both coordinates are needed to open the map screen; a missing one stops here
                // with a dialog.
                if (financeDetailsItemBean.latitude == null || financeDetailsItemBean.longitude == null) {
                    showDialogOneButton("暂无相关地址");
                    return;
                }
                LocationShowActivity.start(FinancialDetailsActivity.this, tv_nickname.getText().toString(), financialDetailsBusinessAddress.getText().toString(), financeDetailsItemBean.address, financeDetailsItemBean.longitude, financeDetailsItemBean.latitude);
                break;
            case R.id.rly_financial_follow:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // The issuer id is turned into a String by concatenation, as ActPersonCenter.start
                // takes it.
                ActPersonCenter.start(FinancialDetailsActivity.this, "" + financeDetailsResp.getData().bonusFromuid);
                break;
            case R.id.v_cyxq:
                if (financeDetailsItemBean == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // Sends the issuer id with the fixed first argument "1" to the presenter's
                // getCshop request.
                mPresenter.getCshop("1", financeDetailsItemBean.bonusFromuid + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetBanner(BannerUrlEntity bannerUrlEntity) {
        // An empty or null banner response leaves the carousel as it was. Otherwise the entries
        // are appended and the carousel is rebuilt.
        if (null != bannerUrlEntity && !JudgeArrayUtil.isEmpty((Collection) bannerUrlEntity.getData())) {
            mImageList.addAll(bannerUrlEntity.getData());
            initBanner();
        }
    }

    /**
     * Both fields stay null until the first successful response. They are overwritten each time a
     * reload succeeds.
     */
    private FinanceDetailsResp financeDetailsResp;
    private FinanceDetailsResp.FinanceDetailsItemBean financeDetailsItemBean;

    @Override
    public void onGetSuccess(FinanceDetailsResp financeDetailsResp) {
        // The skeleton is hidden before the null check, so even an empty response removes the
        // placeholder.
        skeletonScreen.hide();
        if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui), true);
            return;
        }
        this.financeDetailsResp = financeDetailsResp;
        this.financeDetailsItemBean = financeDetailsResp.getData();
        // The banner request is sent only after the data is stored, and is keyed by the issuer id
        // from this response.
        mPresenter.getBannerData("" + financeDetailsItemBean.bonusFromuid);
        tenantUserName.setText(financeDetailsItemBean.title);
        tv_nickname.setText(financeDetailsItemBean.toUname);
        // The nested checks show one row per name, up to three. For example, with 2 names rows 01
        // and 02 become visible with names [0] and [1], while row 03 keeps whatever visibility it
        // had. Names beyond the third are ignored.
        if (JudgeArrayUtil.isHasData((Collection) financeDetailsItemBean.shop_name)) {
            int shop_name_size = financeDetailsItemBean.shop_name.size();
            if (shop_name_size >= 1) {
                mLlyFinancialDetailsGeneralize_01.setVisibility(View.VISIBLE);
                generalizeTital_01.setText(financeDetailsItemBean.shop_name.get(0).name);
                if (shop_name_size >= 2) {
                    mLlyFinancialDetailsGeneralize_02.setVisibility(View.VISIBLE);
                    generalizeTital_02.setText(financeDetailsItemBean.shop_name.get(1).name);
                    if (shop_name_size >= 3) {
                        mLlyFinancialDetailsGeneralize_03.setVisibility(View.VISIBLE);
                        generalizeTital_03.setText(financeDetailsItemBean.shop_name.get(2).name);
                    }
                }
            }

            // URLs pair with names by position and are read only when names exist. A URL list
            // shorter than the name list leaves the later rows without a tag.
            if (JudgeArrayUtil.isHasData((Collection) financeDetailsItemBean.shop_url)) {
                int shop_url_size = financeDetailsItemBean.shop_url.size();
                if (shop_url_size >= 1) {
                    generalizeTital_01.setTag(financeDetailsItemBean.shop_url.get(0).url);
                    if (shop_url_size >= 2) {
                        generalizeTital_02.setTag(financeDetailsItemBean.shop_url.get(1).url);
                        if (shop_url_size >= 3) {
                            generalizeTital_03.setTag(financeDetailsItemBean.shop_url.get(2).url);
                        }
                    }
                }
            }
        } else {
            // With no shop names, all three rows are hidden.
            mLlyFinancialDetailsGeneralize_01.setVisibility(View.GONE);
            mLlyFinancialDetailsGeneralize_02.setVisibility(View.GONE);
            mLlyFinancialDetailsGeneralize_03.setVisibility(View.GONE);
        }
        discountAmount.setText(DecimalFormatUtil.keep2Decimal(financeDetailsItemBean.bonusMoney));
        serviceConditions.setText(financeDetailsItemBean.condition);
        // Location and address are joined with no separator; a null part is concatenated as the
        // text "null".
        financialDetailsBusinessAddress.setText(financeDetailsItemBean.location + financeDetailsItemBean.address);
        AvailableTime.setText(financeDetailsItemBean.expireTime);
        MyFunc.displayImage(financeDetailsItemBean.avatar, bonusDetail_UserIconIv);
        MyFunc.displayImage(financeDetailsItemBean.toAvatar, iv_bonusDetail_UserIconIv);
        // A follow value of 0 means not followed; any other value is treated as followed. isFollow
        // is kept in step so the button click picks follow or unfollow.
        if (financeDetailsItemBean.follow == 0) {
            isFollow = 0;
            bonusDetail_FocusCb.setText("关注");
            bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_red);
        } else {
            isFollow = 1;
            bonusDetail_FocusCb.setText("已关注");
            bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_gray);
        }
        // Each rule section is shown only when its text is non-null. An empty string still shows
        // the section, with no text in it.
        if (financeDetailsItemBean.ruleBean != null) {
            if (financeDetailsItemBean.ruleBean.getRule_text() != null) {
                llFinancialUseRule.setVisibility(View.VISIBLE);
                financialDetailsServiceUserRule.setText(financeDetailsItemBean.ruleBean.getRule_text());
            } else {
                llFinancialUseRule.setVisibility(View.GONE);
            }
            if (financeDetailsItemBean.ruleBean.getExplain() != null) {
                ll_financial_use_explain.setVisibility(View.VISIBLE);
                financial_details_service_user_explain.setText(financeDetailsItemBean.ruleBean.getExplain());
            } else {
                ll_financial_use_explain.setVisibility(View.GONE);
            }

            if (financeDetailsItemBean.ruleBean.getUsage() != null) {
                ll_financial_use_mode.setVisibility(View.VISIBLE);
                financial_details_service_user_mode.setText(financeDetailsItemBean.ruleBean.getUsage());
            } else {
                ll_financial_use_mode.setVisibility(View.GONE);
            }
            if (financeDetailsItemBean.ruleBean.getIntroduction() != null) {
                ll_financial_use_introduce.setVisibility(View.VISIBLE);
                financial_details_service_user_introduce.setText(financeDetailsItemBean.ruleBean.getIntroduction());
            } else {
                ll_financial_use_introduce.setVisibility(View.GONE);
            }
        } else {
            llFinancialUseRule.setVisibility(View.GONE);
            ll_financial_use_explain.setVisibility(View.GONE);
            ll_financial_use_mode.setVisibility(View.GONE);
            ll_financial_use_introduce.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one BannerInfo per stored entry, copying its title, picture URL and click URL in list
     * order.
     */
    private void initBanner() {
        if (JudgeArrayUtil.isHasData((Collection) mImageList)) {
            List<BannerInfo> promotionPageInfoList = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                BannerInfo bannerInfo = new BannerInfo();
                String title = mImageList.get(i).getTitle();
                String bannerpic = mImageList.get(i).getBannerpic();
                String bannerurl = mImageList.get(i).getBannerurl();
                bannerInfo.title = title;
                bannerInfo.imgUrl = bannerpic;
                bannerInfo.clickUrl = bannerurl;
                promotionPageInfoList.add(bannerInfo);
            }
            banner_root_layout.setVisibility(View.VISIBLE);
            // Images load with loading and empty placeholder drawables. A tap opens the browser
            // with the page's title and click URL.
            mImageCycleView.setImageResources(promotionPageInfoList, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    MyFunc.displayImage(imageURL, imageView, R.drawable.default_loading_rectangle_img_1100, R.drawable.default_null_rectangle_img_1100);
                }

                @Override
                public void onImageClick(BannerInfo info, int position, View imageView) {
                    BrowserActivity.launche(FinancialDetailsActivity.this, info.title, info.clickUrl);
                }
            });
            // Clips the banner container to the outline from OutlineProviderCircleView, built from
            // 8dp converted to pixels for the current screen.
            banner_root_layout.setOutlineProvider(new OutlineProviderCircleView(ScreenUtil.dipToPx(LianwoApplication.instance, 8f)));
            banner_root_layout.setClipToOutline(true);
        }
    }

    /**
     * On failure the skeleton is removed, and the sign-in button is disabled with the error text
     * in place of its label. The follow button is disabled too, so neither can be used without
     * data.
     */
    @Override
    public void OnGetFailure(int errorCode, String errorMsg) {
        skeletonScreen.hide();
        showDialogOneButton(errorMsg, true);
        tvSignIn.setSelected(false);
        tvSignIn.setEnabled(false);
        tvSignIn.setClickable(false);
        tvSignIn.setText(errorMsg);
        bonusDetail_FocusCb.setEnabled(false);
        bonusDetail_FocusCb.setClickable(false);
    }

    /**
     * 0 means not followed and 1 means followed. It is set from the response and then updated by
     * the follow and unfollow callbacks, without reloading the data.
     */
    int isFollow = 0;

    @Override
    public void onFollowSuccess(BaseResp response) {
        showToast("关注成功");
        bonusDetail_FocusCb.setText("已关注");
        bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_gray);
        isFollow = 1;
    }

    @Override
    public void onFollowFailure(int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onUnFollowSuccess(BaseResp response) {
        showToast("取消关注");
        bonusDetail_FocusCb.setText("关注");
        bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_red);
        isFollow = 0;
    }

    @Override
    public void onUnFollowFailure(int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean bean) {
        ActSourceOfWealthDetails.start(this, bean, financeDetailsItemBean.avatar);
    }

    @Override
    public void onCouponInfoFailure(int code, String message) {
        showDialogOneButton(message);
    }

    /**
     * No-op; loading is shown by the skeleton screen instead.
     */
    @Override
    public void showLoading(String msgTips) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press, with repeat count 0, finishes through
        // goBackLast. It returns false after finishing, so auto-repeated events fall through to
        // the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && 0 == event.getRepeatCount()) {
            goBackLast();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ButterKnife binds these three views to this handler.
     */
    @OnClick({R.id.bonusDetail_FocusCb, R.id.tv_sign_in, R.id.bonusDetail_UserIconIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bonusDetail_FocusCb:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // Values other than 0 and 1 trigger neither request.
                if (isFollow == 0) {
                    mPresenter.follow(String.valueOf(financeDetailsResp.getData().bonusFromuid));
                } else if (isFollow == 1) {
                    mPresenter.unFollow(String.valueOf(financeDetailsResp.getData().bonusFromuid));
                }
                break;
            case R.id.bonusDetail_UserIconIv:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                ActPersonCenter.start(FinancialDetailsActivity.this, "" + financeDetailsResp.getData().bonusFromuid);
                break;
            case R.id.tv_sign_in:
                if (financeDetailsResp == null || financeDetailsResp.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // Asks for confirmation first. Confirming opens CouponSignSuccessActivity with the
                // stored coupon code, and cancelling does nothing.
                showDialog("是否立即打卡", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        CouponSignSuccessActivity.start(FinancialDetailsActivity.this, financeDetailsResp.getData().bonusCode);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                }).setBtnOkTxt("立即打卡").setBtnCancelTxt("取消");
                break;
        }
    }

    @Subscribe
    public void onEventReceive(EventBusBean bean) {
        // Closes the screen through finish() directly, so no status result is set on this path.
        if ("financial_charge_by_wx_success".equals(bean.getEventName())) {
            finish();
        }
    }

    /**
     * New params with the top margin = current top + (scrollY − oldScrollY). For example, top 300
     * and a scroll from 100 to 140 give a margin of 340, so the bar moves by the scroll distance.
     * Side margins are a fixed 20px. The fresh params carry no layout rules.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, rlyFinancialFollow.getTop() - oldScrollY + scrollY, 20, 0);
        rlyFinancialFollow.setLayoutParams(layoutParams);
    }

    /**
     * mStatus starts at -1. A push broadcast sets it to 1, and a child result under request 1010
     * overwrites it; goBackLast returns it to the caller.
     */
    private MyMessageFromPushReceiver mMyMessageFromPushReceiver;
    private int mStatus = -1;

    /**
     * 注册广播接收器
     */
    private void doRegisterReceiver() {
        mMyMessageFromPushReceiver = new MyMessageFromPushReceiver();
        IntentFilter filter = new IntentFilter(BroadcastConstant.FROM_PUSH_MESSAGE);
        // From API 33 the flagged overload is used. RECEIVER_NOT_EXPORTED keeps broadcasts sent by
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMyMessageFromPushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMyMessageFromPushReceiver, filter);
        }
    }

    /**
     * 注销广播接收器
     */
    private void unRegisterBroadcaster() {
        // The null check and the reset make a second call a no-op, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (mMyMessageFromPushReceiver != null) {
            unregisterReceiver(mMyMessageFromPushReceiver);
            mMyMessageFromPushReceiver = null;
        }
    }


    /**
     * Holds the last push payload; here it is used only for the log line.
     */
    private RecPushParamBean mRecPushParamBean = null;

    /**
     * 接收推送消息的广播接收器
     */
    private class MyMessageFromPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent marks the status as 1 and reloads, whether or not its payload is
            // a RecPushParamBean.
            if (intent != null) {
                mStatus = 1;
                Object message = intent.getSerializableExtra("message");
                // The instanceof test keeps a missing or foreign "message" extra from causing a
                // ClassCastException; it becomes null instead.
                mRecPushParamBean = message instanceof RecPushParamBean ? (RecPushParamBean) message : null;
                if (mRecPushParamBean != null) {
                    Log.d(TAG, "MyMessageFromJiGuang===onReceive: " + mRecPushParamBean.title);
                }
                // Reloading repeats the whole path: onGetSuccess refills the views and sends the
                // banner request again.
                loadData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcaster();
        if (mImageCycleView != null) {
            mImageCycleView.pushImageCycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For results under request 1010, a missing "status" extra gives -1. Status 1 ends this
        // screen at once and passes 1 up to the caller. Any other value is only stored for a later
        // goBackLast.
        if (requestCode == 1010) {
            if (data != null) {
                mStatus = data.getIntExtra("status", -1);
                if (mStatus == 1) {
                    goBackLast();
                }
            }
        }
    }

    /**
     * Always reports RESULT_OK, with the current mStatus in the "status" extra; -1 means neither a
     * push nor a child result changed it.
     */
    private void goBackLast() {
        Intent data = new Intent();
        data.putExtra("status", mStatus);
        setResult(RESULT_OK, data);
        finish();
    }
}
