package com.teldevo.kuaitao.module.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.x5.X5WebView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.Tools;

/**
 * 注册前阅读用户协议，同意后发送验证码
 */
public class Html5AgreeXyActivity extends BaseActivity {

    private X5WebView mWebView;
    private String mPhone;
    private String verifyCodeTypeStr;
    private boolean isPhoneOrEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_html5_agree_xy);
        titleText(getIntent().getStringExtra("title"));
        mPhone = getIntent().getStringExtra("mPhone");
        verifyCodeTypeStr = getIntent().getStringExtra("verifyCodeTypeStr");
        // When the extra is absent, this defaults to true.
        isPhoneOrEmail = getIntent().getBooleanExtra("isPhoneOrEmail", true);

        mWebView = findViewById(R.id.agree_web_view);
        Tools.commonWebSetting(mWebView.getSettings());
        mWebView.loadUrl(getIntent().getStringExtra("url"));

        TextView tvAgree = findViewById(R.id.tv_agree_next);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the hand-off means Back from the code page does not come back to
                // the agreement.
                RegGainCodeActivity.start(Html5AgreeXyActivity.this, mPhone, verifyCodeTypeStr, isPhoneOrEmail);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
