/*
 * Runs the login screen, which takes a phone number or email and a password, enables the login
 * button only while both pass local checks, and hands the account and hashed password to
 * LoginPresenter. onCreate binds the views, shows an optional "tips" dialog from the launching
 * intent, attaches the shared text watcher, prefills saved credentials, and starts the update and
 * notice checks. A click on the login button also needs the agreement box ticked. Then login()
 * saves the account and calls the presenter, which answers through onLoginSuccess or
 * onLoginFailure. mPhoneStr and mPswStr are written only by the watcher and read by login and
 * onLoginSuccess.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.Login;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.module.login.presenter.LoginPresenter;
import com.teldevo.kuaitao.module.login.view.LoginView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myservice.LocationService;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.UmengOnlineUtil;
import com.teldevo.kuaitao.myutil.UmengUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.RegUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

/**
 * 登录
 */
public class LoginActivity extends MvpActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * Package-private so LoginActivity_ViewBinding can assign these fields directly; they are null
     * until ButterKnife.bind runs.
     */
    EditText mPhoneEt;
    EditText mPswEt;
    TextView mRegisTv;
    TextView mForgetTv;
    TextView mLoginBtn;
    TextView tvWelcome;
    CheckBox cb_agreement;

    /**
     * Trimmed copies of the two inputs as last seen by the watcher; they stay null until some text
     * change fires it.
     */
    private String mPhoneStr;
    private String mPswStr;


    /**
     * 启动普通登录界面，无其它参数
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动登录界面，并显示提示信息
     */
    public static void start(Context context, String tips) {
        // The "tips" extra is what onCreate reads to decide whether to show the account-safety
        // dialog.
        Intent mIntent = new Intent();
        mIntent.setClass(context, LoginActivity.class);
        mIntent.putExtra("tips", tips);
        context.startActivity(mIntent);
    }

    private String tips = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, as with start(Context), so the ""
        // default does not survive this line.
        tips = getIntent().getStringExtra("tips");
        if (JudgeStringUtil.isHasData(tips)) {
            showDialogOneButton(tips).setTitle("账号安全").setBtnOkTxt("确定");
        }
        initViews();
        initListener();

        // Assigns a field that is not declared in this class.
        mCache = ACache.get(this);

        // The watcher is already attached, so this setText runs onTextChanged, which fills
        // mPhoneStr and mPswStr and sets the button state for the prefilled text.
        if (JudgeStringUtil.isHasData(PrefereUtil.getString("loginAccount"))) {
            mPhoneEt.setText(PrefereUtil.getString("loginAccount"));
            mPhoneEt.setSelection(mPhoneEt.getText().toString().length());
            // A saved account means the user agreed before, so the agreement box starts ticked.
            cb_agreement.setChecked(true);
        }

        // login() writes an empty string to "loginPassword", so a login from this screen leaves an
        // empty string stored under that key.
        if (JudgeStringUtil.isHasData(PrefereUtil.getString("loginPassword"))) {
            mPswEt.setText(PrefereUtil.getString("loginPassword"));
            mPswEt.setSelection(mPswEt.getText().toString().length());
        }
        ApkUtil.checkPlatformUpdate(this, false);
        checkUpdate();
        UmengOnlineUtil.checkNewVersion();
    }

    private void checkUpdate() {
        UserController.stopPush();
        // A failure to start LocationService is only printed, so onCreate and the notice check
        // below still run.
        try {
            Intent intent = new Intent(this, LocationService.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UmengOnlineUtil.checkNotice(this);

    }

    private void initListener() {
        mPhoneEt.addTextChangedListener(watcher);
        mPswEt.addTextChangedListener(watcher);
    }

    protected void initViews() {
        tvWelcome.getPaint().setFakeBoldText(true);
    }

    protected void loadData() {
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are reread on every change because one watcher serves both inputs.
            mPhoneStr = mPhoneEt.getText().toString().trim();
            mPswStr = mPswEt.getText().toString().trim();
            // Checks run in order and the first failure disables the button with the inactive
            // background, e.g. a valid phone number with password "12345" stops at the length
            // check, while "123456" reaches the enabling branch.
            if (TextUtil.isEmpty(mPhoneStr)) {// 手机号
                mLoginBtn.setEnabled(false);
                mLoginBtn.setBackgroundResource(R.drawable.activity_register_next);
                return;
            }

            // The account passes if it matches either the phone pattern or the email pattern.
            if (!RegUtil.regPhone(mPhoneStr) && !RegUtil.regEmail(mPhoneStr)) {
                mLoginBtn.setEnabled(false);
                mLoginBtn.setBackgroundResource(R.drawable.activity_register_next);
                return;
            }
            if (TextUtil.isEmpty(mPswStr)) { // 密码
                mLoginBtn.setEnabled(false);
                mLoginBtn.setBackgroundResource(R.drawable.activity_register_next);
                return;
            }
            // Length is measured after trim, so "  12345 " counts as 5 and is rejected.
            if (mPswStr.length() < 6) {
                mLoginBtn.setEnabled(false);
                mLoginBtn.setBackgroundResource(R.drawable.activity_register_next);
                return;
            }
            mLoginBtn.setEnabled(true);
            mLoginBtn.setBackgroundResource(R.drawable.selector_activity_register_next);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public void onViewClicked(View v) {
        // Applies an extra repeat-click guard on top of the debouncing listener in the binding
        // class.
        ViewUtils.forbidDoubleClick(v);
        switch (v.getId()) {
            case R.id.Login_ForgetTv: // 忘记密码
                RegisterActivity.start(LoginActivity.this, "forgot_password");
                break;
            case R.id.Login_RegisTv:
                //注册
                RegisterActivity.start(LoginActivity.this, "register");
                break;
            case R.id.Login_LoginBtn:
                //登录
                if (!cb_agreement.isChecked()) {
                    showDialogOneButton("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                login();

                break;
            case R.id.tv_user_agreement:
                //用户协议
                BrowserActivity.launche(this, "用户协议", UrlConstant.USER_AGREEMENT_H5);
                break;
            case R.id.tv_user_privace:
                //隐私政策
                BrowserActivity.launche(this, "隐私政策", UrlConstant.PRIVACY_H5);

                break;

        }
    }

    private void login() {
        // The account is stored before the request, so it is prefilled next time even if the login
        // fails.
        PrefereUtil.putString("loginAccount", mPhoneStr);
        PrefereUtil.putString("loginPassword", "");
        // The presenter gets the getMd5ByThree hash, not the typed password; onLoginSuccess
        // recomputes the same hash from mPswStr for the saved login info.
        mPresenter.login(mPhoneStr, MD5Utils.getMd5ByThree(mPswStr));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onLoginSuccess(Login data) {
        UmengUtil.eventById(R.string.app_login);
        // uid is turned into a String by concatenating it with "".
        UserController.saveLoginInfo(data.uid + "", mPhoneStr, MD5Utils.getMd5ByThree(mPswStr), data.oauth_token, data.oauth_token_secret, data.avatar, data.uname, data.lianwonumber, data.is_new, data.is_money, data.is_public, true, data.ppasswd, data.email);
        // Pairs with the UserController.stopPush() call made from checkUpdate during onCreate.
        UserController.resumePush();
        MainActivity.start(this);
        // Finishing keeps the login screen from reappearing on back from MainActivity.
        finish();
    }

    @Override
    public void onLoginFailure(String error) {
        showDialogOneButton(error);
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; the plain loading dialog is shown.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
