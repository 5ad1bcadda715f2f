/*
 * Second step of password recovery: the user enters a new password twice and submits it with the
 * phone and code from the previous step. The type extra chooses the mode: "0" resets the login
 * password (6 to 15 characters), and any other value resets the 6-character pay password. A shared
 * text watcher enables the submit button only while both fields match and satisfy the length rule.
 * Passwords are hashed before the presenter sends them. On success the earlier registration
 * screens are closed too.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.login.presenter.ResetPassword2Presenter;
import com.teldevo.kuaitao.module.login.view.ResetPassword2View;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.RegUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

public class ActResetPassword2 extends MvpActivity<ResetPassword2View, ResetPassword2Presenter> implements ResetPassword2View {

    EditText mEditResetPsw;          //输入密码
    EditText mEditResetPswCommit;    //确认密码
    Button registerBtStart;
    /**
     * Filled from the intent extras in onCreate; mType must be non-null, or every equals call on
     * it throws.
     */
    private String mPhone, mCode, mType;

    /**
     * Attached to both fields, so a change in either one re-checks the pair.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This is the text of whichever field changed; because the two fields must be equal,
            // its length is also the length of the other field.
            String str = charSequence.toString();
            String commit = mEditResetPswCommit.getText().toString();
            String input = mEditResetPsw.getText().toString();

            // Example for type "0": "abc123" in both fields is valid (length 6). Sixteen
            // characters fail, because the rule is < 16 even though the filter allows 16. Type "1"
            // needs exactly 6. Neither value may pass TextUtil.isEmail.
            boolean isValid = !TextUtil.isEmail(commit) && !TextUtil.isEmail(input) && commit.equals(input)
                    && ((mType.equals("0") && str.length() >= 6 && str.length() < 16) || (mType.equals("1") && str.length() == 6));

            if (isValid) {
                registerBtStart.setBackgroundResource(R.drawable.selector_activity_register_next);
                registerBtStart.setEnabled(true);
            } else {

                registerBtStart.setBackgroundResource(R.drawable.activity_register_next);
                registerBtStart.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 跳转到该界面
     *
     * @param context
     * @param type    "0" 找回登陆密码 "1" 找回支付密码
     */
    public static void start(Context context, String phone, String code, String type) {
        Intent intent = new Intent(context, ActResetPassword2.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getStringExtra("type");
        // Any type other than "0" is labelled as pay-password recovery.
        String name = mType.equals("0") ? "找回登录密码" : "找回支付密码";
        // The base-class overload takes a title along with the layout.
        setContentView(R.layout.activity_reset_password2, name);
        ButterKnife.bind(this);
        mTitleBar.setTitle(name);
        initView();

        initListener();
    }

    private void initView() {
        // The filter limits match the validity rule: 16 for the login password, 6 for the pay
        // password.
        if (mType.equals("0")) {
            //设置EditText最大输入长度
            mEditResetPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            mEditResetPswCommit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        } else {
            //设置EditText最大输入长度
            mEditResetPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEditResetPswCommit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }

        registerBtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = mEditResetPsw.getText().toString();
                String commit = mEditResetPswCommit.getText().toString();

                //对比两次输入的密码是否正确
                if (input.equals(commit)) {
                    if (mType.equals("0")) {
                        // Only the hash from MD5Utils.getMd5ByThree is sent, never the plain text.
                        mPresenter.updateUserPwd(mPhone, mCode, MD5Utils.getMd5ByThree(input));
                    } else {
                        boolean b = RegUtil.regEmail(mPhone);
                        // smsFlag is "1" when the stored phone value passes RegUtil.regEmail, and
                        // is otherwise empty.
                        String smsFlag = b ? "1" : "";
                        // Both entries are hashed and sent, so the server receives the
                        // confirmation as well.
                        mPresenter.updatePayPwd(mPhone, mCode, MD5Utils.getMd5ByThree(input), MD5Utils.getMd5ByThree(commit), smsFlag);
                    }

                } else {
                    new TipDialog(ActResetPassword2.this).setTip("两次填写的密码不一致").hideCancelBtn().show();
                }
            }
        });
    }

    private void initListener() {
        mEditResetPswCommit.addTextChangedListener(watcher);
        mEditResetPsw.addTextChangedListener(watcher);
    }

    protected void loadData() {

    }

    @Override
    protected ResetPassword2Presenter createPresenter() {
        return new ResetPassword2Presenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onChangeSuccess(BaseResp baseResp) {
        // Only a pay-password reset records locally that a pay password now exists.
        if (!mType.equals("0")) {
            UserController.setPayPasswordSuccess();
        }
        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_LONG).show();
        // Closes the earlier steps of this flow so that back does not return to them.
        ActivityUtil.finishActivity(RegisterActivity.class);
        ActivityUtil.finishActivity(RegGainCodeActivity.class);
        finish();
    }

    @Override
    public void onChangeFailure(String message) {
        // The server's failure message is shown in a single-button dialog, and the inputs stay in
        // place for a retry.
        showDialogOneButton(message);
    }
}
