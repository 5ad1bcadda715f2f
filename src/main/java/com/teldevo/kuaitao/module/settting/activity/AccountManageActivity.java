/*
 * Account-management screen with a title, a back button, and three rows: change login password,
 * change payment password, and reset a forgotten payment password. onCreate sets the layout and
 * title, then immediately asks AccountManagePresenter for the user's bind info. The
 * AccountManageView callbacks below receive the loading state and the results for bind info,
 * unbinding and binding. Only the unbind and bind results produce visible dialogs.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.UserBindBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.settting.presenter.AccountManagePresenter;
import com.teldevo.kuaitao.module.settting.view.AccountManageView;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.List;

/**
 * 账户管理
 */
public class AccountManageActivity extends MvpActivity<AccountManageView, AccountManagePresenter> implements AccountManageView {

    /**
     * Starts the screen from any context with a plain intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }

    private String access_token;
    private String refresh_token;
    private String openid;

    private String wxOauth_token;
    private String wxOauth_token_secret;
    private int phoneIsBind = 0;
    private int sinaIsBind = 0;
    private int qzoneIsBind = 0;
    private int weixinIsBind = 0;

    private String weixinId = "weixin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_account_manage);
        // The title bar's back view forwards its click, with the clicked view, to onBackClick.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        titleText("账号管理");

        // Runs last in onCreate, so the bind-info request starts only after the layout and title
        // are in place.
        loadData();
    }

    /**
     * Called through the view binding. The login-password and pay-password rows open the same
     * ChangeLoginPwdActivity, with mode 1 for login and 2 for payment. The forgot row opens
     * RegisterActivity with the mode string "forgot_pay_password".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_psd_view:
                //修改登录密码
                ChangeLoginPwdActivity.start(this, 1);
                break;
            case R.id.change_pay_psd_view:
                ChangeLoginPwdActivity.start(this, 2);
                break;
            case R.id.forget_pay_psd_view:
                RegisterActivity.start(this, "forgot_pay_password");
                break;
        }
    }

    @Override
    protected AccountManagePresenter createPresenter() {
        return new AccountManagePresenter();
    }

    /**
     * Protected, so a subclass can change what the screen requests at startup.
     */
    protected void loadData() {
        mPresenter.getUserBindInfo();
    }

    /**
     * The message argument is ignored, and a generic load dialog is shown.
     */
    @Override
    public void showLoading(String message) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onGetUserBindInfoSuccess(UserBindBean userBindBean) {
        // A null bean is skipped without any other effect.
        if (userBindBean != null) {
            List<UserBindBean.UserBindInfo> list = userBindBean.getData();
            for (int i = 0; i < list.size(); i++) {
            }
        }
    }

    @Override
    public void onGetUserBindInfoFailure(String msg) {
    }

    @Override
    public void onUnBindSuccess(BaseResp baseResp) {
        // Unbind success shows a dialog but does not reload the bind info.
        showDialogOneButton("解绑成功");
    }

    @Override
    public void onUnBindFailure(String msg) {
        showDialogOneButton(msg);
    }

    /**
     * 绑定微信
     */
    @Override
    public void onBindUserSuccess(BaseResp baseResp) {
        showDialogOneButton("绑定微信成功");
    }

    @Override
    public void onBindUserFailure(String msg) {
        // The failure message comes first, followed by the fixed bind-WeChat-failed text. For
        // example, "timeout" becomes "timeout绑定微信失败".
        showDialogOneButton(msg + "绑定微信失败");
    }

}
