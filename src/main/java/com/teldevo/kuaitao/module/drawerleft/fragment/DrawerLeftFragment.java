/*
 * Left drawer menu that shows the user's avatar and name and opens the profile, wallet, settings
 * and scan-pay screens. newInstance hands out one shared instance until it is destroyed, and the
 * host must call initInterface so the drawer can be closed before moving on. On every resume,
 * bindData first shows the avatar and name cached in UserController, then the presenter fetches
 * the user. onGetUserSuccess saves the new values and binds again, or logs the account out when no
 * uid comes back. Taps reach onViewClicked through the generated binding class.
 */
package com.teldevo.kuaitao.module.drawerleft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpShowFragment;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScanPay;
import com.teldevo.kuaitao.module.drawerleft.presenter.DrawerLeftPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.DrawerLeftView;
import com.teldevo.kuaitao.module.main.view.MainView;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.settting.activity.SettingActivity;
import com.teldevo.kuaitao.module.wallet.activity.ActAccountBalance;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;

public class DrawerLeftFragment extends MvpShowFragment<DrawerLeftView, DrawerLeftPresenter> implements DrawerLeftView {

    /**
     * Used as the log tag for the user-info logs below.
     */
    public static final String TAG = DrawerLeftFragment.class.getSimpleName();

    /**
     * These view fields are null until the binding class assigns them, and null again after
     * unbind.
     */
    ImageView mUserIconIv;
    TextView mUserNameTv;
    TextView mIncomeTv;
    LinearLayout mainWalletTv;
    LinearLayout mSetUpTv;
    TextView mainScanTv;
    TextView scanPayTv;
    RelativeLayout rltDh;

    /**
     * Host callback; it stays null until initInterface is called.
     */
    private MainView mViewOnClick;

    /**
     * A single shared instance, kept until that fragment is destroyed.
     */
    private static DrawerLeftFragment mFragment;

    /**
     * Returns the same fragment on every call until it is destroyed; the new Bundle is used only
     * when a fragment is created.
     */
    public static synchronized DrawerLeftFragment newInstance() {
        Bundle bundle = new Bundle();
        if (mFragment == null) {
            mFragment = new DrawerLeftFragment();
            mFragment.setArguments(bundle);
        }
        return mFragment;
    }

    /**
     * Must be called before wallet, settings or scan pay is tapped, since those use mViewOnClick
     * without a null check; returns this fragment.
     */
    public DrawerLeftFragment initInterface(MainView mainView) {
        this.mViewOnClick = mainView;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Locks on the class object, which is the same lock the static synchronized newInstance
        // holds, so clearing and creating the shared instance cannot overlap.
        synchronized (DrawerLeftFragment.class) {
            // Only the shared instance clears the slot, so destroying any other instance leaves
            // the current one in place.
            if (mFragment == this) {
                mFragment = null;
            }
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_drawer_left);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Showing the cached values first means the header is filled at once, before the network
        // reply arrives and refreshes it.
        bindData();
        mPresenter.getUser();//获取用户信息
    }

    @Override
    protected DrawerLeftPresenter createPresenter() {
        return new DrawerLeftPresenter();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the avatar and the name row fall through to the same profile screen, and this
            // path does not close the drawer.
            case R.id.main_UserIconIv://个人信息
            case R.id.rlt_dh://头像和昵称
                ActPersonCenter.start(getActivity(), UserController.getUserId());
                break;
            case R.id.main_WalletTv://钱包

                // Closes the drawer before starting the next screen, so the drawer is already shut
                // when the user returns.
                mViewOnClick.onCloseDrawers();

                ActAccountBalance.start(getActivity());
                break;
            case R.id.main_SetUpTv://设置
                mViewOnClick.onCloseDrawers();
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.scan_pay_tv://扫码支付
                mViewOnClick.onCloseDrawers();

                ActScanPay.start(this);
                break;
        }
    }


    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    //获取登录用户信息返回数据
    @Override
    public void onGetUserSuccess(UserInfoBean userInfoBean) {
        // The checks run left to right, so getData is only called once the bean is known to be
        // non-null, and getUid only once the data is known to be non-null.
        if (userInfoBean == null || userInfoBean.getData() == null || JudgeStringUtil.isEmpty(userInfoBean.getData().getUid())) {
            // When the fragment is detached there is no activity to show a toast or log out, so
            // the bad reply is dropped without a message.
            if (getActivity() != null) {
                showToast("登录状态异常");
                ActivityUtil.AccountExit(getActivity(), false);
            }
            return;
        }


        LogUtil.d(TAG, "uidGetUser：" + userInfoBean.getData().getUid());
        LogUtil.d(TAG, "unameGetUser：" + userInfoBean.getData().getUname());
        LogUtil.d(TAG, "lianwonumberGetUser：" + userInfoBean.getData().getLianwonumber());
        LogUtil.d(TAG, "avataGetUser：" + userInfoBean.getData().getAvatar());

        // Saving to UserController first lets the bindData call below, and later resumes, read the
        // new values from the same store.
        UserController.setUname(userInfoBean.getData().getUname());//存储用户姓名
        UserController.setLianwonumber(userInfoBean.getData().getLianwonumber());//存储用户联我号
        UserController.saveLoginInfoAvatar(userInfoBean.getData().getAvatar());//图片链接

        bindData();

    }

    //绑定数据
    private void bindData() {
        String avatarLocal = UserController.getAvatar();
        String unameLocal = UserController.getUname();

        LogUtil.d(TAG, "avatarLocal：" + avatarLocal);
        LogUtil.d(TAG, "unameLocal：" + unameLocal);

        // The image is loaded from the cached avatar link, not straight from the reply.
        MyFunc.displayImage(avatarLocal, mUserIconIv);
        mUserNameTv.setText(unameLocal);
    }

    @Override
    public void onGetUserFailure(String msg) {
        // On failure the cached name and avatar shown in onResume stay on screen.
        showToast(msg);
    }

}
