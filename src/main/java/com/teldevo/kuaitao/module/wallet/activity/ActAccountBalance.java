/*
 * Wallet screen that shows the coupon balance, today's date and entries to withdraw, bill, income,
 * finance, recharge and the VIP member centre. On each resume it asks AccountBalancePresenter for
 * the balance and the auth status. Their callbacks store the figures and the status reply, and the
 * click handler reads that stored reply to decide whether the member centre may open. Views and
 * clicks come from the generated binding, so setContentView and ButterKnife.bind must run before
 * any field is used.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.module.wallet.presenter.AccountBalancePresenter;
import com.teldevo.kuaitao.module.wallet.view.AccountBalanceView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.MoneyUtil;

import java.util.Calendar;
import java.util.Date;

public class ActAccountBalance extends MvpActivity<AccountBalanceView, AccountBalancePresenter> implements
        AccountBalanceView {
    TextView mWithdrawTV;
    TextView mMoneyCountTV;
    TextView mMyBillTV;
    TextView walletRechargeLL;//充值
    LinearLayout walletIncomeLL;//收益
    LinearLayout walletSendRedLL;//理财
    ImageView iv_close;//关闭
    TextView HotBonusDay;
    TextView register_tv_phone;
    LinearLayout mLlWalletVipMember;

    /**
     * Last auth-status reply, or one rebuilt from a failed response. It stays null until a reply
     * arrives, and the VIP entry refuses to open while it or its data is null.
     */
    GetAuthStatusReturnBean getAuthStatusReturnBean;

    /**
     * Opens the wallet with a bottom slide-in only when the stored money flag has data. Otherwise
     * it opens the new-user wallet welcome screen, without the custom transition.
     */
    public static void start(Activity activity) {
        if (JudgeStringUtil.isHasData(UserController.getKeyOauthIsMoney())) {
            activity.startActivity(new Intent(activity, ActAccountBalance.class));
            activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        } else {
            activity.startActivity(new Intent(activity, ActNewUserWelcomeToWallet.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView because the generated binding searches the window's
        // decor view. The two lines after it use bound fields.
        ButterKnife.bind(this);
        register_tv_phone.getPaint().setFakeBoldText(true);
        HotBonusDay.setText(getWeek(System.currentTimeMillis()));
    }

    /**
     * Formats a millisecond timestamp in the default time zone. Calendar.MONTH is zero-based,
     * hence the +1. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so 7 reaches the default
     * branch. Example: a Friday, 3 May gives MONTH 4, DAY_OF_MONTH 3 and DAY_OF_WEEK 6, producing
     * 5月3日星期五.
     */
    private String getWeek(long l) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(l));
        int getMonth = cal.get(cal.MONTH);
        int getDay = cal.get(cal.DAY_OF_MONTH);
        String week_Str = "";
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week_Str = "星期天";
                break;
            case 2:
                week_Str = "星期一";
                break;
            case 3:
                week_Str = "星期二";
                break;
            case 4:
                week_Str = "星期三";
                break;
            case 5:
                week_Str = "周四";
                break;
            case 6:
                week_Str = "星期五";
                break;
            default:
                week_Str = "星期六";
                break;
        }
        return (getMonth + 1) + "月" + getDay + "日" + week_Str;
    }


    @Override
    protected AccountBalancePresenter createPresenter() {
        return new AccountBalancePresenter();
    }

    protected void initViews() {

    }

    /**
     * Reloads balance and auth status on every resume, so both are fetched again after returning
     * from any screen this activity starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    protected void loadData() {
        mPresenter.getAccountBalanceInfo();
        mPresenter.getAuthStatus();
    }

    /**
     * Single click handler that the generated binding installs on seven views. It dispatches by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_WithdrawTv://提现
                Intent withdrawIntent = new Intent(ActAccountBalance.this, ActWithDraw.class);
                startActivity(withdrawIntent);
                break;
            case R.id.wallet_MyBillTv://我的账单
                Intent myBillIntent = new Intent(ActAccountBalance.this, ActMyBill.class);
                startActivity(myBillIntent);
                break;
            case R.id.ll_wallet_vip_member://会员中心
                // The member centre is gated on the stored auth status. A missing reply or missing
                // data only asks the user to refresh.
                if (getAuthStatusReturnBean == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                if (getAuthStatusReturnBean.getmData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // Authenticated users go straight to the member centre. Otherwise only audit
                // status 3 opens it, and statuses -1, 0, 1, 2 or any other value show the reply's
                // content text in a dialog.
                if (getAuthStatusReturnBean.getmData().isIs_authentication()){
                    startActivity(MemberActivity.class);
                }else {
                    if (getAuthStatusReturnBean.mData.getAuditStatus() == -1) {
                        showDialogOneButton(getAuthStatusReturnBean.mData.getContent());
                    } else if (getAuthStatusReturnBean.mData.getAuditStatus() == 0) {
                        showDialogOneButton(getAuthStatusReturnBean.mData.getContent());
                    } else if (getAuthStatusReturnBean.mData.getAuditStatus() == 1) {
                        showDialogOneButton(getAuthStatusReturnBean.mData.getContent());
                    } else if (getAuthStatusReturnBean.mData.getAuditStatus() == 2) {
                        showDialogOneButton(getAuthStatusReturnBean.mData.getContent());
                    } else if (getAuthStatusReturnBean.mData.getAuditStatus() == 3) {
                        startActivity(MemberActivity.class);
                    } else {
                        showDialogOneButton(getAuthStatusReturnBean.mData.getContent());
                    }
                }
                break;
            case R.id.walletRechargeTv://充值
                showDialogOneButton("敬请期待");
                break;
            case R.id.walletIncomeLL://今日收入
                startActivity(new Intent(this, ActTodayIncom.class));
                break;
            case R.id.walletSendRedLL://理财
                startActivity(new Intent(this, ActFinances.class));
                break;
            // Closing goes through the overridden finish, so it plays the top transition.
            case R.id.DialogPay_CloseIv://关闭
                finish();
                break;
        }
    }

    public static final String CAIYUANBI = "caiyuanbi";
    public static final String ALREADYUSECYB = "alreadyUseCyb";
    public static final String UBANK = "ubank";
    public static final String ALREADYUSEUBANK = "alreadyUseUbank";
    /**
     * Figures from the last successful balance reply. Only the coupon value is displayed.
     */
    private String ubank;
    private String alreadyUseUbank;
    private String caiyuanbi;
    private String alreadyUseCyb;

    @Override//获取账户余额返回值
    public void onAccountBalanceSuccess(AccountBalanceBean body) {
        ubank = body.getUbank();
        alreadyUseUbank = body.getAlreadyUseUbank();
        caiyuanbi = body.getCoupon();
        alreadyUseCyb = body.getAlreadyUseCyb();
        mMoneyCountTV.setText(MoneyUtil.addComma(caiyuanbi) + getString(R.string.yuan));
    }

    @Override
    public void onAccountBalaceFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean getAuthStatusReturnBean) {
        // A null reply is ignored, which keeps any earlier status instead of clearing it.
        if (getAuthStatusReturnBean == null) {
            return;
        }
        this.getAuthStatusReturnBean = getAuthStatusReturnBean;
    }

    @Override
    public void onGetAuthStatusFailure(int code, String msg, String responseString) {
        // For a failure with code 0 and a non-empty body, the body is parsed as a normal status
        // reply and forced to audit status -1. A later VIP click then shows its content, or this
        // failure message when the content is empty, unless the parsed reply marks the user
        // authenticated. Any other failure leaves the previous status untouched.
        if (code == 0 && JudgeStringUtil.isHasData(responseString)) {
            getAuthStatusReturnBean = new Gson().fromJson(responseString, GetAuthStatusReturnBean.class);
            if (getAuthStatusReturnBean.getmData() != null) {
                getAuthStatusReturnBean.getmData().setAuditStatus(-1);
                if (JudgeStringUtil.isEmpty(getAuthStatusReturnBean.getmData().getContent())) {
                    getAuthStatusReturnBean.getmData().setContent(msg);
                }
            }
        }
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
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_top_in, R.anim.anim_top_out);
    }

}
