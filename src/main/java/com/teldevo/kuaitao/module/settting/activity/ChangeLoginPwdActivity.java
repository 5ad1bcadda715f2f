/*
 * Lets the user change either the login password or the payment password, chosen by the integer
 * extra "type" (1 login, 2 payment). onCreate reads the type, sets the title, binds the views with
 * ButterKnife and then calls initListener. initListener sets length filters, input types and text
 * watchers that enable the finish button only when the fields meet that type's length rules and
 * the two new entries match. A tap on the button reaches onViewClicked through the generated
 * binding, which validates again, hashes old and new values with MD5Utils and calls the presenter.
 * The view-interface callbacks turn results into dialogs, toasts and navigation.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.settting.presenter.ChangeLoginPsdPresenter;
import com.teldevo.kuaitao.module.settting.view.ChangeLoginPsdView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.utils.DialogUtil;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

/**
 * 描述 ：修改登录/支付密码
 */
public class ChangeLoginPwdActivity extends MvpActivity<ChangeLoginPsdView, ChangeLoginPsdPresenter> implements ChangeLoginPsdView {

    /**
     * Package-private rather than private so the generated ChangeLoginPwdActivity_ViewBinding can
     * assign them; they stay null until ButterKnife.bind runs in onCreate.
     */
    EditText editOldPsd;
    EditText editNewPsd;
    EditText editNewPsdAgain;
    Button btnFinish;
    /**
     * 1 selects the login-password mode and 2 the payment mode; any other value gets the payment
     * title but no filters, no watchers and no presenter call.
     */
    private int mPwdType = 1;//登录密码

    /**
     * Opens the screen without a type extra, so onCreate falls back to 1, the login-password mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeLoginPwdActivity.class);
        context.startActivity(intent);
    }
    /**
     * The type is stored under the extra key "type" and read back in onCreate; pass 1 or 2.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, ChangeLoginPwdActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());

        // Read before the title and the listeners are set up, since both branch on it.
        mPwdType = getIntent().getIntExtra("type",1);
        setContentView(R.layout.activity_change_login_pwd);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        if(mPwdType==1){
            titleText("修改登录密码");
        }else{
            titleText("修改支付密码");
        }

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view, and must precede initListener, which dereferences the bound fields.
        ButterKnife.bind(this);

        initListener();
    }

    private void initListener() {
        // Login mode: hidden text of up to 16 characters; the watchers accept lengths from 6 to
        // 15, so a 6-character old password with matching 8-character new entries enables the
        // button, while a 5-character or 16-character entry keeps it disabled.
        if(mPwdType==1){
            editOldPsd.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(16)});
            editNewPsd.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(16)});
            editNewPsdAgain.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(16)});
            editOldPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editNewPsdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Rechecks the button when the old password changes; if the two new entries differ, it
            // leaves the button as the new-password watchers last set it. It needs no empty check,
            // since the length test already demands at least 6 characters.
            editOldPsd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String psd = editNewPsd.getText().toString();
                    String psdAgain = editNewPsdAgain.getText().toString();
                    String psdOld = s.toString();
                    if(psd.equals(psdAgain)){
                        if(psdAgain.length()>=6 && psdAgain.length()<16 && psdOld.length()>=6 && psdOld.length()<16){
                            btnFinish.setEnabled(true);
                            // The selector drawable goes with the enabled state and the plain
                            // drawable with the disabled state; each branch changes the flag and
                            // the background together.
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }
                    
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Takes its own field's text from s and compares it with the confirmation field; a
            // mismatch or an empty old password disables the button.
            editNewPsd.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String pwd = s.toString();
                    String psdAgain = editNewPsdAgain.getText().toString();
                    String psdOld = editOldPsd.getText().toString();
                    if(pwd.equals(psdAgain) && !psdOld.isEmpty()){
                        if(psdAgain.length()>=6 && psdAgain.length()<16 && psdOld.length()>=6 && psdOld.length()<16){
                            btnFinish.setEnabled(true);
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }else {
                        btnFinish.setEnabled(false);
                        btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same test as the previous watcher with the two new-password fields swapped, so
            // whichever field was edited last decides the button state.
            editNewPsdAgain.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String psdAgain = s.toString();
                    String psd = editNewPsd.getText().toString();
                    String psdOld = editOldPsd.getText().toString();
                    if(psdAgain.equals(psd) && !psdOld.isEmpty()){
                        if(psd.length()>=6 && psd.length()<16 && psdOld.length()>=6 && psdOld.length()<16){
                            btnFinish.setEnabled(true);
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }else {
                        btnFinish.setEnabled(false);
                        btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }else if(mPwdType==2){
            // Payment mode: exactly 6 hidden digits. A watcher enables the button only when the
            // old and confirmation entries are 6 long and the new entries match, e.g. 123456 as
            // old with 654321 typed twice; 65432 in the confirmation field disables it.
            editOldPsd.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(6)});
            editNewPsd.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(6)});
            editNewPsdAgain.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(6)});
            editOldPsd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editNewPsd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editNewPsdAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // As in login mode, a mismatch between the new entries leaves the button untouched
            // here.
            editOldPsd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String psd = editNewPsd.getText().toString();
                    String psdAgain = editNewPsdAgain.getText().toString();
                    String psdOld = s.toString();
                    if(psd.equals(psdAgain)){
                        if(psdAgain.length()==6 && psdOld.length()==6){
                            btnFinish.setEnabled(true);
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            editNewPsd.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String pwd = s.toString();
                    String psdAgain = editNewPsdAgain.getText().toString();
                    String psdOld = editOldPsd.getText().toString();
                    // In this mode a mismatch leaves the button as it was, so once enabled it can
                    // stay enabled; the equality check in onViewClicked is what catches differing
                    // new entries.
                    if(pwd.equals(psdAgain)){
                        if(psdAgain.length()==6 && psdOld.length()==6){
                            btnFinish.setEnabled(true);
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            editNewPsdAgain.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String psdAgain = s.toString();
                    String psd = editNewPsd.getText().toString();
                    String psdOld = editOldPsd.getText().toString();
                    if(psdAgain.equals(psd)){
                        if(psd.length()==6 && psdOld.length()==6){
                            btnFinish.setEnabled(true);
                            btnFinish.setBackgroundResource(R.drawable.selector_activity_register_next);
                        }else {
                            btnFinish.setEnabled(false);
                            btnFinish.setBackgroundResource(R.drawable.activity_register_next);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Bound to btn_finish by the generated binding. The checks run in order: old non-empty, new
     * non-empty, confirmation non-empty, then equality, so only the first failing rule is
     * reported. A matching pair is hashed with MD5Utils.getMd5ByThree and sent with saveUserInfo
     * for type 1 and changePayPsd for type 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                String oldPwd = editOldPsd.getText().toString();
                final String newPwd = editNewPsd.getText().toString();
                String newPwdAgain = editNewPsdAgain.getText().toString();
                if (oldPwd.isEmpty()) {
                    showDialogOneButton("请输入旧密码");
                } else if (newPwd.isEmpty()) {
                    showDialogOneButton("请输入新密码");
                } else if(newPwdAgain.isEmpty()){
                    showDialogOneButton("请再次输入新密码");
                }else {
                    if(newPwd.equals(newPwdAgain)){
                        if(mPwdType==1){
                            mPresenter.saveUserInfo(MD5Utils.getMd5ByThree(oldPwd),MD5Utils.getMd5ByThree(newPwd));
                        }else if(mPwdType==2){
                            mPresenter.changePayPsd(MD5Utils.getMd5ByThree(oldPwd),MD5Utils.getMd5ByThree(newPwd));
                        }

                    }else {
                        // The dialog has no follow-up action; both callbacks are empty, so the
                        // fields keep their text for correction.
                        DialogUtil.commonDialog(this, "", "两次填写的密码不一致，", "确定", "", true, true, new DialogUtil.CommonDialogListener() {
                            @Override
                            public void ok() {

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
                break;
        }

    }

    @Override
    protected ChangeLoginPsdPresenter createPresenter() {
        return new ChangeLoginPsdPresenter();
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored and showLoadDialog is shown as is.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onRespSuccess(BaseResp baseRespInfo) {
        // Shows the returned message first. A login-password change then hands over to
        // ActivityUtil.AccountExit rather than just closing this screen, while a payment-password
        // change only finishes the activity.
        showToast(baseRespInfo.getMessage());
        if(mPwdType==1){
            ActivityUtil.AccountExit(this,false);
        }else{
            finish();
        }

    }

    @Override
    public void onRespFailure(String errorMsg) {
        // Errors keep the user on this screen in a one-button dialog, with the entered text left
        // in place for another try.
        showDialogOneButton(errorMsg);
    }
}
