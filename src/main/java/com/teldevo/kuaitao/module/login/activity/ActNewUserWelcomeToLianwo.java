/*
 * Welcome screen for a new user, who must tick an acknowledgement before continuing. The generated
 * view binding assigns the widget fields and routes every click to onViewClicked. Tapping next
 * asks the presenter to set the user attribute to "1". Whether that request succeeds or fails, the
 * screen stores the not-new flag locally, opens the main screen and closes itself.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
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
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;

public class ActNewUserWelcomeToLianwo extends MvpActivity<UpdateUserAttributeView, UpdateUserAttributePresenter> implements UpdateUserAttributeView {
    TextView tv_to_agreement;
    TextView tv_next;
    LinearLayout v_click_acknowledge;
    ImageView iv_click_acknowledge;

    // 是否点击了协议
    Boolean isClickAcknowledge = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActNewUserWelcomeToLianwo.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭已存在的同类界面实例
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_newuser_welcome_to_lianwo);

        initView();

    }

    private void initView() {
        // Underlines the agreement link; anti-aliasing keeps the underlined glyphs smooth.
        tv_to_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_to_agreement.getPaint().setAntiAlias(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected UpdateUserAttributePresenter createPresenter() {
        return new UpdateUserAttributePresenter();
    }

    //    单击点击事件处理
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_agreement:
                // Opens the agreement page in the in-app browser, showing a loading title.
                BrowserActivity.launche(this, "正在加载", UrlConstant.RED_PACKAGE_AGREEMENT);
                break;
            case R.id.v_click_acknowledge:
                // Toggles the tick state, and the icon is swapped each time so it always matches
                // the flag.
                if (isClickAcknowledge) {
                    isClickAcknowledge = false;
                    iv_click_acknowledge.setImageResource(R.drawable.icon_null_acknowledge);
                } else {
                    isClickAcknowledge = true;
                    iv_click_acknowledge.setImageResource(R.drawable.icon_right_acknowledge);
                }
                break;
            case R.id.tv_next:
                // While unticked, taps on next are ignored.
                if (isClickAcknowledge) {
                    mPresenter.updateUserAttribute("1");
                }
                break;
        }
    }

    @Override
    public void onRefreshFinished(BaseResp resp) {
        // Both outcomes below take the same path, so a failed request never leaves the user stuck
        // on this screen.
        UserController.setKeyOauthIsNew("1");
        MainActivity.start(ActNewUserWelcomeToLianwo.this);
        finish();
    }

    /**
     * Local state is updated even though the server call failed; the user still moves on to the
     * main screen.
     */
    @Override
    public void onRefreshFailure(String message) {
        UserController.setKeyOauthIsNew("1");
        MainActivity.start(ActNewUserWelcomeToLianwo.this);
        finish();
    }
}
