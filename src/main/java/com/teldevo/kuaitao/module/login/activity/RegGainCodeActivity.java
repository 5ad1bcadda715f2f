/*
 * Shows the step where a user types a four-character code that was sent to a phone number or an
 * email address, then hands the number, the code, the channel flag and the flow type to the
 * presenter to check. The extras set by start feed initData. getCode runs at the end of onCreate
 * and again from the resend button, and asks SMSSDK (phone) or the presenter (email) to send a
 * code. The resend countdown lives in a CodeTimeCountManager taken from the application object,
 * and its callback swaps the countdown label for the resend button. A successful presenter check
 * opens the next screen, chosen by the type string.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.manager.CodeTimeCountManager;
import com.teldevo.kuaitao.module.login.presenter.RegiterPresenter;
import com.teldevo.kuaitao.module.login.view.RegiterView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.utils.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own RegiterView, so presenter results come back through the on...Success and
 * on...Failure methods below.
 */
public class RegGainCodeActivity extends MvpActivity<RegiterView, RegiterPresenter> implements RegiterView {
    @BindView(R.id.register_tv_phone)
    TextView registerTvPhone;
    @BindView(R.id.registercode_code)
    VerificationCodeEditText registercodeCode;
    @BindView(R.id.register_bt_start)
    TextView registerBtStart;
    @BindView(R.id.register_code_tv_code)
    TextView registerCodeTvCode;
    @BindView(R.id.register_code_tv_countDown)
    TextView registerCodeTvCountDown;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.register_root_Ll)
    LinearLayout mRootLl;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * These are the intent extra keys shared by start and initData; under EMAIL, true means the
     * phone path and false means the email path.
     */
    private static final String PHONE = "phone";
    private static final String TYPE = "type";
    private static final String EMAIL = "email";
    private String mPhone;
    private String mType;
    private String mCode;
    CodeTimeCountManager codeTimeCountManager;
    /**
     * True selects the SMS path and false the email path; initData overwrites it from the intent.
     */
    private boolean isPhoneOrEMail = true;

    /**
     * @param email 是否是手机号 true 是手机号  false 是邮箱
     * @param type  register 是注册
     *              forgot_password是忘记登录密码
     *              forgot_pay_password 是忘记提现密码
     */
    public static void start(Context context, String phone, String type, boolean email) {
        // The phone argument carries the email address when email is false, because getCode passes
        // mPhone to putEmailCode on that path.
        Intent intent = new Intent(context, RegGainCodeActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(PHONE, phone);
        intent.putExtra(EMAIL, email);
        context.startActivity(intent);
    }

    /**
     * Set in onStop and cleared in onCreate; while it is true, countdown ticks stop touching the
     * views, though timeOunt still updates them.
     */
    private Boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        isFinish = false;
        setContentView(R.layout.activity_reg_gain_code);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        codeTimeCountManager = LianwoApplication.getInstance().getTimeCountManager();
        // Binding must come before initView and initData, which read the annotated view fields and
        // would find them null if run earlier.
        ButterKnife.bind(this);
        initView();
        initData();
        //发送验证码
        getCode();
    }

    /**
     * 手机验证码
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // The SDK event is repackaged into a Message and posted to a main-looper Handler, so
            // the check below runs on the UI thread. On failure, data is cast to Throwable and
            // printed.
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
                    // 2: 获取验证码, 3: 提交验证码, -1: 成功
                    if (event == 2) {
                        if (result != -1) {
                            ((Throwable) data).printStackTrace();
                        }
                    } else if (event == 3 && result != -1) {
                        ((Throwable) data).printStackTrace();
                    }
                    // Returning false lets the Handler fall through to its own empty
                    // handleMessage.
                    return false;
                }
            }).sendMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the SMS callback registered in getCode, so the SDK stops holding this activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    private void initData() {
        activationTimeCount();
        mPhone = getIntent().getStringExtra(PHONE);
        mType = getIntent().getStringExtra(TYPE);
        // Defaults to true, so a missing extra is treated as the phone path.
        isPhoneOrEMail = getIntent().getBooleanExtra(EMAIL, true);
        if (isPhoneOrEMail) {
            tvHint.setText("验证码已经发送到您的手机");
        } else {
            tvHint.setText("验证码已经发送到您的邮箱");
        }
        activationTimeCount();
        //设置电话号码
        registerTvPhone.setText(mPhone);
    }

    /**
     * 激活时间计数器
     */
    private void activationTimeCount() {
        // If a countdown from an earlier send is still running, the label shows its remaining time
        // at once and the resend button stays hidden until timeOunt.
        if (codeTimeCountManager.getTimeDiff() > 0) {
            registerCodeTvCountDown.setVisibility(View.VISIBLE);
            registerCodeTvCountDown.setText(codeTimeCountManager.getTimeDiff2());
            registerCodeTvCode.setEnabled(false);
            registerCodeTvCode.setVisibility(View.GONE);
        }
        codeTimeCountManager.activationTimeCount();


        codeTimeCountManager.setOnTimeCount(new CodeTimeCountManager.TimeCountCallback() {
            @Override
            public void timeCountDown(String diff) {
                if (!isFinish) {
                    registerCodeTvCountDown.setVisibility(View.VISIBLE);
                    registerCodeTvCountDown.setText(diff);
                    registerCodeTvCode.setEnabled(false);
                    registerCodeTvCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void timeOunt() {
                // When the countdown ends, the resend button comes back relabelled and recoloured;
                // tapping it reaches getCode through onViewClicked.
                registerCodeTvCode.setEnabled(true);
                registerCodeTvCountDown.setVisibility(View.GONE);
                registerCodeTvCode.setVisibility(View.VISIBLE);
                registerCodeTvCode.setText("重获验证码");
                registerCodeTvCode.setTextColor(getResources().getColor(R.color.color_FF7272));
            }
        });
    }

    @OnClick({R.id.register_bt_start, R.id.register_code_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_bt_start:
                next();
                break;
            case R.id.register_code_tv_code:
                getCode();
                break;
        }
    }

    private void next() {
        // The code is saved in mCode because onGetVerifyCodeSuccess passes it on to the next
        // screen.
        mCode = registercodeCode.getText().toString().trim();
        mPresenter.getVerifyCode(mPhone, mCode, isPhoneOrEMail, mType);
    }

    private void getCode() {
        // Phone path: register the SMS callback, request a code for mPhone with a fixed country
        // string, and start the countdown now. Email path: ask the presenter, passing "1" for
        // register and "2" for any other type; the countdown waits for
        // onGetEMailVerifyCodeSuccess.
        if (isPhoneOrEMail) {
            SMSSDK.registerEventHandler(eventHandler);
            SMSSDK.getVerificationCode("86", mPhone);
            activationTimeCount();
        } else {
            if (mType.equals("register"))
                mPresenter.putEmailCode(mPhone, "1");
            else
                mPresenter.putEmailCode(mPhone, "2");
        }
    }

    private void initView() {
        // Sizes the root layout to the full screen width and height reported by the utility
        // classes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AppUtil.getScreenWidth(),
                StatusBarUtil.getFullScreenHeight());
        mRootLl.setLayoutParams(params);

        registercodeCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // The start button is shown and enabled only at exactly four characters. For
                // example, three typed keeps it invisible, the fourth reveals it, and deleting one
                // hides it again.
                if (s.length() == 4) {
                    registerBtStart.setVisibility(View.VISIBLE);
                    registerBtStart.setEnabled(true);
                } else {
                    registerBtStart.setVisibility(View.INVISIBLE);
                    registerBtStart.setEnabled(false);
                }
            }

            @Override
            public void onInputCompleted(CharSequence s) {

            }
        });
        tvGetCode.getPaint().setFakeBoldText(true);
        registercodeCode.requestFocus();
        showInput(registercodeCode);
    }

    public void showInput(final EditText et) {
        // The keyboard request runs 500 ms later on a Timer thread instead of at once during
        // onCreate.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }

        }, 500);

    }

    @Override
    protected RegiterPresenter createPresenter() {
        return new RegiterPresenter();
    }

    @Override
    public void showLoading(String loading) {
        showDialogOneButton(loading);
    }

    @Override
    public void onCheckPhoneOrEmailSuccess(CommonResp resp) {
    }

    @Override
    public void onCheckPhoneOrEmailFailure(int code, String msg) {

    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeBean response) {
        // Picks the next screen from the type. ActResetPassword2 gets "0" for forgot_password and
        // "1" for forgot_pay_password; any other type opens nothing.
        if (mType.equals("register")) {//注册
            PersonalInfoActivity.start(this, mPhone, mCode);
        } else if (mType.equals("forgot_password")) {
            ActResetPassword2.start(this, mPhone, mCode, "0");
        } else if (mType.equals("forgot_pay_password")) {
            ActResetPassword2.start(this, mPhone, mCode, "1");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFinish = true;
    }

    @Override
    public void onGetVerifyCodeFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onGetEMailVerifyCodeSuccess(VerifyCodeBean response) {
        // The email code was sent, so the countdown starts only now, unlike the SMS path, which
        // starts it when requesting.
        activationTimeCount();
    }

    @Override
    public void onGetEMailVerifyCodeFailure(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetVerifyPhoneValidSuccess(BaseResp response) {
        // A valid phone check goes straight to code verification with whatever is in the code box.
        next();
    }

    @Override
    public void onGetVerifyPhoneValidFailure(int statusCode, String msg) {
        showDialogOneButton(msg);
    }
}
