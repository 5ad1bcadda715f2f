/*
 * Runs the first step of three account flows, chosen by the verifyCodeType extra: registration,
 * login password recovery and pay password recovery. The user types a phone number or, after
 * tapping the email label, an email address. onTextChanged validates the input for the current
 * mode, and btStarting enables the next button only when the input is valid, no code countdown is
 * active and the agreement box is ticked. Pressing the button runs a check for the current mode: a
 * local comparison for pay password recovery, a presenter call otherwise. Every success ends in
 * next(), which saves the account and opens the following screen.
 */
package com.teldevo.kuaitao.module.login.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.manager.CodeTimeCountManager;
import com.teldevo.kuaitao.module.login.presenter.RegiterPresenter;
import com.teldevo.kuaitao.module.login.view.RegiterView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.RegUtil;
import com.teldevo.kuaitao.widget.relativelayout.InputManagerHelper;

public class RegisterActivity extends MvpActivity<RegiterView,RegiterPresenter> implements RegiterView, TextWatcher {

    @BindView(R.id.register_edit_tel)
    EditText mEditTel;
    @BindView(R.id.register_bt_start)
    Button mBtStart;
    @BindView(R.id.register_root_Ll)
    LinearLayout mRootLl;
    @BindView(R.id.register_tv_phone)
    TextView registerTvPhone;
    @BindView(R.id.register_tv_email)
    TextView registerTvEmail;
    @BindView(R.id.llt_register)
    LinearLayout llt_register;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Mode read from the launching intent, expected to be register, forgot_password or
     * forgot_pay_password. Every mode-dependent branch compares against these exact values, so any
     * other value leaves the labels, the title and checkPhoneEmail without an action.
     */
    private String verifyCodeTypeStr;

    /**
     * Entry point that stores the mode under the verifyCodeType key, which onCreate and initViews
     * read back.
     */
    public static void start(Context context,String verifyCodeType){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("verifyCodeType", verifyCodeType);
        context.startActivity(intent);
    }

    /**
     * Timer manager taken from the application object, so its countdown state is not owned by this
     * screen. A getTimeDiff above zero means a countdown is still running.
     */
    CodeTimeCountManager mCodeTimeCountManager;
    private boolean isPhoneOrEmail = true;//是否手机号登录
    /**
     * True when the typed account passes the check for the current mode and no countdown is
     * running. btStarting combines it with the agreement box to decide whether the next button is
     * usable.
     */
    private boolean isPhoneEmail = false;
    /**
     * Trimmed account text captured when the next button is pressed; next() stores it and forwards
     * it to the following screen.
     */
    private String mPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        mCodeTimeCountManager = LianwoApplication.getInstance().getTimeCountManager();
        verifyCodeTypeStr = getIntent().getStringExtra("verifyCodeType");
        if (verifyCodeTypeStr.equals("register")) {
        } else if (verifyCodeTypeStr.equals("forgot_password")) {
        } else if (verifyCodeTypeStr.equals("forgot_pay_password")) {
        }
        // The layout must be set before ButterKnife.bind, and binding must come before initViews,
        // because initViews reads the bound views.
        setContentView(R.layout.activity_register);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        ButterKnife.bind(this);
        initViews();
    }

    protected void initViews() {
        registerTvPhone.getPaint().setFakeBoldText(true);
        registerTvEmail.getPaint().setFakeBoldText(true);
        // Forces the root layout to the full screen width and to the full-screen height reported
        // by StatusBarUtil.
        mRootLl.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));
        verifyCodeTypeStr = getIntent().getStringExtra("verifyCodeType");
        // Only register mode shows llt_register; the two recovery modes set a title instead and
        // use their own label strings.
        if (verifyCodeTypeStr.equals("register")) {
            llt_register.setVisibility(View.VISIBLE);
            registerTvPhone.setText(R.string.register_phone);
            registerTvEmail.setText(R.string.register_email);
        } else if (verifyCodeTypeStr.equals("forgot_password")) {
            setTitle("找回密码");
            registerTvPhone.setText(R.string.retrieve_phone);
            registerTvEmail.setText(R.string.retrieve_email);
        } else if (verifyCodeTypeStr.equals("forgot_pay_password")) {
            setTitle("找回支付密码");
            registerTvPhone.setText(R.string.retrieve_play_password_phone);
            registerTvEmail.setText(R.string.retrieve_play_password_email);
        }
        InputManagerHelper.attachToActivity(this).bind(mRootLl, mBtStart);
        // From here on every text change runs onTextChanged, which keeps the next button in step
        // with the input.
        mEditTel.addTextChangedListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the countdown listener and, if a countdown is still running, shows its
        // remaining time. This happens on restart only, not on first creation.
        activationTimeCount();
    }

    private void activationTimeCount() {
        // A running countdown disables the button at once instead of waiting for the next tick.
        if (mCodeTimeCountManager.getTimeDiff() > 0) {
            mBtStart.setText(mCodeTimeCountManager.getTimeDiff2());
            isPhoneEmail = false;
            btStarting();//不能登录
        }
        mCodeTimeCountManager.setOnTimeCount(new CodeTimeCountManager.TimeCountCallback() {
            @Override
            public void timeCountDown(String timeCountDown) {
                // Skips the update when the button field is null, for example before binding or
                // after unbind clears it.
                if (mBtStart == null) {
                    return;
                }
                mBtStart.setText(timeCountDown);
                isPhoneEmail = false;
                btStarting();//不能登录
            }
            @Override
            public void timeOunt() {
                if (mBtStart == null) {
                    return;
                }
                // When the countdown ends, the label returns to the next-step text and the flag is
                // set true without re-checking the typed account, so btStarting then decides only
                // from the agreement box.
                mBtStart.setText("下一步");
                isPhoneEmail = true;
                btStarting();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared countdown through the application's manager when this screen is
        // destroyed.
        LianwoApplication.getInstance().getTimeCountManager().timeCancel();
    }

    @OnClick({R.id.register_bt_start, R.id.register_tv_phone, R.id.register_tv_email,R.id.tv_agree,R.id.iv_check,R.id.tv_privace})
    public void onViewClicked(View view) {
        // register_tv_phone is routed here but has no case, so tapping it does nothing; switching
        // in both directions goes through register_tv_email.
        switch (view.getId()) {
            case R.id.register_bt_start:
                checkPhoneEmail();
                break;
            case R.id.register_tv_email:
                // Toggles between phone and email entry. The two labels swap texts so the tappable
                // label always offers the other mode, and the hint and keyboard type change. The
                // length limit becomes 50 for email or 11 for phone. Clearing the text fires
                // onTextChanged with an empty string, which disables the button until the new
                // input validates.
                if (isPhoneOrEmail) {
                    isPhoneOrEmail = false;
                    if (verifyCodeTypeStr.equals("register")) {
                        registerTvEmail.setText(R.string.register_phone);
                        registerTvPhone.setText(R.string.register_email);
                    } else if (verifyCodeTypeStr.equals("forgot_password")) {
                        registerTvEmail.setText(R.string.retrieve_phone);
                        registerTvPhone.setText(R.string.retrieve_email);
                    } else if (verifyCodeTypeStr.equals("forgot_pay_password")) {
                        registerTvEmail.setText(R.string.retrieve_play_password_phone);
                        registerTvPhone.setText(R.string.retrieve_play_password_email);
                    }
                    mEditTel.setHint("请输入邮箱号码");
                    mEditTel.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mEditTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    mEditTel.setText("");
                } else {
                    isPhoneOrEmail = true;
                    if (verifyCodeTypeStr.equals("register")) {
                        registerTvPhone.setText(R.string.register_phone);
                        registerTvEmail.setText(R.string.register_email);
                    } else if (verifyCodeTypeStr.equals("forgot_password")) {
                        registerTvPhone.setText(R.string.retrieve_phone);
                        registerTvEmail.setText(R.string.retrieve_email);
                    } else if (verifyCodeTypeStr.equals("forgot_pay_password")) {
                        registerTvPhone.setText(R.string.retrieve_play_password_phone);
                        registerTvEmail.setText(R.string.retrieve_play_password_email);
                    }
                    mEditTel.setHint("请输入手机号码");
                    mEditTel.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEditTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    mEditTel.setText("");
                }
                break;
            case R.id.iv_check:
                    // Flips the agreement box and re-evaluates the button, which needs the box
                    // selected.
                    ivCheck.setSelected(!ivCheck.isSelected());
                    btStarting();
                break;
            //隐私政策
            case R.id.tv_privace:
                BrowserActivity.launche(RegisterActivity.this,"隐私政策", UrlConstant.PRIVACY_H5);
                break;
            //用户协议
            case R.id.tv_agree:
                BrowserActivity.launche(RegisterActivity.this,"联我协议", UrlConstant.USER_AGREEMENT_H5);
                break;
        }
    }
    //检查手机号邮箱有效性
    private void checkPhoneEmail() {
        // Trimmed before any comparison or request, so leading or trailing spaces do not count.
        mPhone = mEditTel.getText().toString().trim();
        // Pay password recovery is checked only on the device against the logged-in user's phone
        // or email; the mode is read from the hint text, so the hint strings must match exactly.
        if (verifyCodeTypeStr.equals("forgot_pay_password")) {
            if (mPhone.equals(isPhoneOrEmail ? UserController.getPhone() : UserController.getEmail())){
                next();
            }else {
                showDialogOneButton(mEditTel.getHint().toString().equals("请输入手机号码")?"手机号码不是当前用户...":"邮箱不是当前用户...");
            }
        } else if (verifyCodeTypeStr.equals("forgot_password")) {
            // The account type sent is 1 when the hint is the phone hint and 2 otherwise. The
            // result returns through onCheckPhoneOrEmailSuccess or onCheckPhoneOrEmailFailure.
            mPresenter.checkPhoneOrEamil(mEditTel.getHint().toString().equals("请输入手机号码")? "1" : "2", mPhone);
        } else if (verifyCodeTypeStr.equals("register")) {
             // Registration validates the account with the fixed type register; the answer returns
             // through onGetVerifyPhoneValidSuccess or onGetVerifyPhoneValidFailure.
             mPresenter.getVerifyPhoneValid(mPhone,"register");
        }
    }
    //下一步
    private void next() {
        // Saves the account under loginAccount and empties loginPassword before leaving this
        // screen.
        PrefereUtil.putString("loginAccount", mPhone);
        PrefereUtil.putString("loginPassword", "");
        // Both recovery modes go straight to RegGainCodeActivity with the account, the mode and
        // the phone-or-email flag. Registration first opens the user agreement page, which
        // receives the same three values as extras.
        if (verifyCodeTypeStr.equals("forgot_password")||verifyCodeTypeStr.equals("forgot_pay_password")) {
            RegGainCodeActivity.start(RegisterActivity.this, mPhone, verifyCodeTypeStr, isPhoneOrEmail);
        } else {
            //跳转到用户协议
            Intent intent=new Intent(RegisterActivity.this,Html5AgreeXyActivity.class);
            intent.putExtra("url",UrlConstant.USER_AGREEMENT_H5);
            intent.putExtra("title","联我协议");
            intent.putExtra("mPhone",mPhone);
            intent.putExtra("verifyCodeTypeStr",verifyCodeTypeStr);
            intent.putExtra("isPhoneOrEmail",isPhoneOrEmail);
            startActivity(intent);
        }
    }

    @Override
    protected RegiterPresenter createPresenter() {
        return new RegiterPresenter();
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the generic loading dialog is shown.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeBean verifyCodeBean) {

    }

    @Override
    public void onGetEMailVerifyCodeSuccess(VerifyCodeBean verifyCodeBean) {

    }

    @Override
    public void onGetVerifyCodeFailure(String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onGetEMailVerifyCodeFailure(String message) {
    }

    @Override
    public void onCheckPhoneOrEmailSuccess(CommonResp commonResp) {
        // Both presenter success callbacks lead to next(), and both failure callbacks only show
        // the returned message in a one-button dialog.
        next();
    }

    @Override
    public void onCheckPhoneOrEmailFailure(int code, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onGetVerifyPhoneValidSuccess(BaseResp commonResp) {
        next();
    }

    @Override
    public void onGetVerifyPhoneValidFailure(int code, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the phone pattern in phone mode and the email pattern otherwise. Example: in phone
        // mode, a valid number with getTimeDiff at 0 sets the flag true, while the same number
        // during a countdown sets it false.
        boolean aBoolean = isPhoneOrEmail ? RegUtil.regPhone(s.toString()) : RegUtil.regEmail(s.toString());
        if (aBoolean & mCodeTimeCountManager.getTimeDiff()<=0) {
            isPhoneEmail=true;
            btStarting();
        } else {
            isPhoneEmail=false;
            btStarting();
        }
    }
    //下一步选择框,协议都选中了才能点击
    private void btStarting(){
        // The enabled state and active background need both a valid account and a ticked agreement
        // box; otherwise the button is disabled and gets the inactive background.
        if(isPhoneEmail&&ivCheck.isSelected()){
            mBtStart.setBackgroundResource(R.drawable.selector_activity_register_next);
            mBtStart.setEnabled(true);
        }else {
            mBtStart.setBackgroundResource(R.drawable.activity_register_next);
            mBtStart.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
