/*
 * Links a third-party login to a phone account. The user types a phone number, requests an SMS
 * code through SMSSDK, then fills in the code and a password and presses complete. Pressing
 * complete first asks the presenter to check the code with type "register". Only when that check
 * succeeds does onGetVerifyCodeSuccess call bindnewUser, which sends the intent extras, the
 * password and the stored phone number to the presenter's bindNewUser. Presenter results return
 * through the WxPersonDataView callbacks, and SMS events are reposted to the main looper, where a
 * countdown manager drives the get-code button.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.ThirdDataBean;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.manager.CodeTimeCountManager;
import com.teldevo.kuaitao.module.login.presenter.WxPersonDataPresenter;
import com.teldevo.kuaitao.module.login.view.WxPersonDataView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.widget.relativelayout.InputManagerHelper;

/**
 * Acts as its own TextWatcher for the phone field, so the get-code button's enabled state follows
 * whether the typed number is valid.
 */
public class WxBindPersonDataActivity extends MvpActivity<WxPersonDataView, WxPersonDataPresenter> implements WxPersonDataView , TextWatcher {

    @BindView(R.id.exit_Iv)
    ImageView mExit;
    @BindView(R.id.wx_data_layout)
    LinearLayout mWxDatalayout;
    @BindView(R.id.enter_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.enter_edit_code)
    EditText mEditCode;
    @BindView(R.id.persondata_get_code)
    Button mGetCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.complete_Btn)
    Button completeBtn;

    /**
     * Filled from the launching intent in initData; any extra that was not put there stays null
     * and is passed on as null to bindNewUser.
     */
    private String WxPersonIv,WxUserName,type_uid;
    /**
     * Sent as the binding type argument of every bindNewUser call made from this screen.
     */
    private String type = "weixin";
    /**
     * Created anew on each successful SMS send; onDestroy cancels it and sets it to null.
     */
    private CodeTimeCountManager mCodeTimeCountManager;
    private String newPassword;
    private String access_token;

    /**
     * The extra keys written here must match the keys initData reads, so renaming one needs the
     * same change in both places.
     */
    public static void start(Context context, String nickname, String access_token, String openid) {
        Intent intent = new Intent(context, WxBindPersonDataActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("access_token",access_token);
        intent.putExtra("openid",openid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_wx_persondata);
        initData();
        initView();
    }

    private void initView() {
        // Stays disabled until afterTextChanged sees a valid mobile number in the phone field.
        mGetCode.setEnabled(false);//初始时按钮不可点击
        InputManagerHelper.attachToActivity(this).bind(mWxDatalayout, completeBtn);
        mEditPhone.addTextChangedListener(this);


    }

    private void initData() {
        WxPersonIv = getIntent().getStringExtra("headimgurl");
        WxUserName = getIntent().getStringExtra("nickname");
        type_uid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");

    }

    @Override
    protected WxPersonDataPresenter createPresenter() {
        return new WxPersonDataPresenter();
    }

    /**
     * Written by completeenter and getCode. bindnewUser sends mPhone, so the number used is the
     * one captured when complete was pressed, not the field's current text.
     */
    private String mPhone;
    private String mCode;

    @OnClick({R.id.exit_Iv, R.id.complete_Btn,R.id.persondata_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_Iv:
                finish();
                break;
            case R.id.complete_Btn:
                completeenter();
                break;
            case R.id.persondata_get_code:
                getCode();
                break;
        }
    }

    /**
     * Runs only after the server has accepted the code. It shows an error dialog instead of
     * binding when the phone, password and code fields are all blank after trimming; otherwise it
     * reads the password fresh from its field and sends it with the intent data.
     */
    private void bindnewUser() {
        if (TextUtil.isEmpty(mEditPhone.getText().toString().trim())&&TextUtil.isEmpty(editPassword.getText().toString().trim())
                && TextUtil.isEmpty(mEditCode.getText().toString().trim())){
            showDialogOneButton("信息为空，注册失败。");
        }else {
            newPassword = editPassword.getText().toString().trim();
            mPresenter.bindNewUser(WxUserName,newPassword,type,type_uid,access_token,mPhone,WxPersonIv);
        }

    }


    /**
     * Checks phone, code and password in that order and stops at the first blank one with a
     * dialog. If all three pass, it only starts the server check of the code; binding follows from
     * onGetVerifyCodeSuccess.
     */
    private void completeenter() {
        mPhone = mEditPhone.getText().toString().trim();
        mCode = mEditCode.getText().toString().trim();
        if (TextUtil.isEmpty(mPhone)) {
            showDialogOneButton("请输入手机号码");
            return;
        }
        if (TextUtil.isEmpty(mCode)) {
            showDialogOneButton("请填写验证码");
            return;
        }
        if (TextUtil.isEmpty(editPassword)){
            showDialogOneButton("请填写密码并牢记");
            return;
        }
        mPresenter.getVerifyCode(mPhone, mCode, "register");

    }


    /**
     * Registers the SMS callback before requesting the code so the send result is received. The
     * country code is fixed at 86.
     */
    private void getCode() {
        mPhone = mEditPhone.getText().toString().trim();
        if (TextUtil.isEmpty(mPhone)) {
            showDialogOneButton("请输入手机号码");
            return;
        }
        SMSSDK.registerEventHandler(eventHandler);//注册短信回调
        SMSSDK.getVerificationCode("86", mPhone);
    }


    @Override
    public void showLoading(String message) {
        showLoadDialog();

    }

    @Override
    public void hideLoading() {
        dismissDialog();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops SMS callbacks from reaching this finished activity, and the
        // countdown is cancelled so it no longer touches the released button.
        SMSSDK.unregisterEventHandler(eventHandler);
        //取消计时
        if (mCodeTimeCountManager != null) {
            mCodeTimeCountManager.timeCancel();
            mCodeTimeCountManager = null;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated on every edit of the phone field, so the button is enabled exactly while
        // the trimmed text passes isMobileNumber.
        boolean mobileNumber = TextUtil.isMobileNumber(s.toString().trim());
        mGetCode.setEnabled(mobileNumber);
    }

    @Override
    public void onbindNewUserSuccess(ThirdDataBean respData) {
        // Shows the dialog and opens MainActivity; this activity itself is not finished here.
        showDialogOneButton("绑定成功，欢迎使用！");
        MainActivity.start(this);

    }

    @Override
    public void onbindNewUserFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeBean respData) {
        // The code check succeeded, and this is the only path that reaches bindnewUser.
        bindnewUser();
    }

    @Override
    public void onGetVerifyCodeFailure(String msg) {
        showDialogOneButton(msg);

    }



    /**
     * Packs event, result and data into a Message and handles it on a Handler bound to the main
     * looper, so the dialog and button updates run on the UI thread whichever thread called
     * afterEvent.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // On a successful send, each countdown tick writes the remaining time into
                        // the button and keeps it disabled. When the countdown ends, the button is
                        // re-enabled and its label restored.
                        if (result == SMSSDK.RESULT_COMPLETE) {//短信验证码发送成功
                            showDialogOneButton("发送验证码成功");
                            mCodeTimeCountManager = new CodeTimeCountManager();
                            mCodeTimeCountManager.activationTimeCount();
                            mCodeTimeCountManager.setOnTimeCount(new CodeTimeCountManager.TimeCountCallback() {
                                @Override
                                public void timeCountDown(String time) {
                                    mGetCode.setText(time);
                                    mGetCode.setEnabled(false);
                                }

                                @Override
                                public void timeOunt() {
                                    mGetCode.setEnabled(true);
                                    mGetCode.setText("获取验证码");
                                }
                            });
                        } else {
                            ((Throwable) data).printStackTrace();

                        }
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result != SMSSDK.RESULT_COMPLETE) {
                        ((Throwable) data).printStackTrace();
                    }
                    // Returning false lets the Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    return false;
                }
            }).sendMessage(msg);
        }
    };

}
