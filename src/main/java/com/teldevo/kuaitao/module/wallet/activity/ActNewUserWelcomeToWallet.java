/*
 * Shows the wallet user agreement gate. The user toggles an acknowledgement box, can open the
 * agreement page in BrowserActivity, and may press next only once the box is checked; next calls
 * updateUserAttribute("3") on the presenter. Both the success and the failure callback set the
 * oauth-money key to "1", open ActAccountBalance and finish, so the user reaches the balance
 * screen whatever the request returns.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.login.presenter.UpdateUserAttributePresenter;
import com.teldevo.kuaitao.module.login.view.UpdateUserAttributeView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *@查看新用户-钱包协议界面
 */

public class ActNewUserWelcomeToWallet extends MvpActivity<UpdateUserAttributeView, UpdateUserAttributePresenter> implements UpdateUserAttributeView {

    @BindView(R.id.tv_to_agreement)
    TextView tv_to_agreement;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.v_click_acknowledge)
    LinearLayout v_click_acknowledge;
    @BindView(R.id.iv_click_acknowledge)
    ImageView iv_click_acknowledge;



    /**
     * Starts unchecked on every launch; only the v_click_acknowledge branch changes it, and the
     * checkbox icon is set to match each time.
     */
    Boolean isClickAcknowledge = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_newuser_welcome_to_wallet);
        initView();
    }

    private void initView(){
        // setFlags replaces all existing paint flags with the underline flag, which also drops
        // anti-aliasing, so the next line turns it back on.
        tv_to_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_to_agreement.getPaint().setAntiAlias(true);
    }


    @OnClick({R.id.tv_next,R.id.tv_to_agreement,R.id.v_click_acknowledge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_click_acknowledge:
                //同意与否
                if (isClickAcknowledge) {
                    isClickAcknowledge = false;
                    iv_click_acknowledge.setImageResource(R.drawable.icon_null_acknowledge);
                }else {
                    isClickAcknowledge = true;
                    iv_click_acknowledge.setImageResource(R.drawable.icon_right_acknowledge);
                }
                break;
            case R.id.tv_next:
                //按钮
                if (!isClickAcknowledge) {
                    // With the box unchecked the request is never sent and the screen stays open
                    // behind the dialog.
                    showDialogOneButton("请选阅读并同意钱包用户协议");
                    return;
                }

                mPresenter.updateUserAttribute("3");

                break;
            case R.id.tv_to_agreement:
                // Opens the agreement web page with a loading title; this screen stays in place
                // underneath.
                BrowserActivity.launche(this,"正在加载",UrlConstant.USER_AGREEMENT_H5);
                break;
        }
    }


    @Override
    protected UpdateUserAttributePresenter createPresenter() {
        return new UpdateUserAttributePresenter();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }



    @Override
    public void onRefreshFinished(BaseResp model) {
        // The key is stored locally before leaving, so later reads of it through UserController
        // see "1" even when the server call fails.
        UserController.setKeyOauthIsMoney("1");
        ActAccountBalance.start(this);
        finish();
    }

    @Override
    public void onRefreshFailure(String msg) {
        // Same outcome as onRefreshFinished; the error message is not shown.
        UserController.setKeyOauthIsMoney("1");
        ActAccountBalance.start(this);
        finish();
    }
}
