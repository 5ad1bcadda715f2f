/*
 * Runs the withdrawal screen: it loads the withdrawable balance, lets the user pick or manage a
 * bound account in ActUserAccount, checks the typed amount and submits it through a
 * WithDrawDialog. onCreate attaches a text watcher and asks the presenter for the balance;
 * onAccountBalanceSuccess stores the raw value in ubank and shows a formatted copy. The chosen
 * account returns through onActivityResult into account and account_name, which both
 * activateNext's button state and the checks in onViewClicked depend on. Confirming in the dialog
 * calls onPayDialogByWl, which sends the amount, payment type and account to the presenter.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.WithDrawBean;
import com.teldevo.kuaitao.dialog.WithDrawDialog;
import com.teldevo.kuaitao.module.wallet.presenter.WithDrawPresenter;
import com.teldevo.kuaitao.module.wallet.view.WithDrawView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.utils.TextUtil;

import org.apache.commons.lang3.StringUtils;

public class ActWithDraw extends MvpActivity<WithDrawView, WithDrawPresenter> implements WithDrawView, WithDrawDialog.OnActionClickListener {


    /**
     * Shared by both ActUserAccount launches, so onActivityResult cannot tell picking from
     * managing.
     */
    private static final int USER_ACCOUNT_INCODE = 15;
    /* 当前可提现*/
    private String moneyStr;
    @BindView(R.id.canWithDrawTV)
    TextView canWithDrawTV;
    @BindView(R.id.withDrawTV)
    TextView withDrawTV;
    @BindView(R.id.withdraw_AmountEt)
    EditText withdrawAmountET;
    @BindView(R.id.selectAccountRL)
    RelativeLayout selectAccountRL;

    /**
     * These four have no annotation here; ActWithDraw_ViewBinding is the only code that assigns
     * them.
     */
    ImageView payIconIV;
    TextView accountNameTV;

    TextView tv_account;
    TextView tv_account_manage;
    /**
     * A new dialog is built for every accepted withdraw tap; this field keeps only the latest one.
     */
    private WithDrawDialog mWithDrawDialog;
    /**
     * Raw balance string from the server; the amount check parses it, so until it arrives a
     * withdraw tap is refused.
     */
    private String ubank;
    /**
     * Set only from ActUserAccount's result; while empty the submit button stays disabled and a
     * tap asks the user to choose an account.
     */
    private String account;
    private String account_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_withdraw, getString(R.string.withdraw_title));
        initListener();
        mPresenter.getAccountBalanceInfo();
    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    public void onAccountBalanceSuccess(AccountBalanceBean accountBalanceInfoData) {
        ubank = accountBalanceInfoData.getUbank();
        // Fills the "NUM" token of the string resource with the MoneyUtil.addComma form of the
        // balance; that form is for display only, and the amount check reads ubank instead.
        moneyStr = StringUtils.replaceEach(getString(R.string.withdraw_can_amount), new String[]{"NUM"}, new String[]{MoneyUtil.addComma(accountBalanceInfoData.getUbank())});
        canWithDrawTV.setText(Html.fromHtml(moneyStr));
    }

    /**
     * 3个按钮共用一个点击事件
     */
    @OnClick({R.id.selectAccountRL, R.id.withDrawTV, R.id.tv_account_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectAccountRL:
                // Picker mode: ActUserAccount returns the selected account with RESULT_OK through
                // posData.
                Intent intent = new Intent(this, ActUserAccount.class);
                intent.putExtra("intentType", "selectedBinding");
                startActivityForResult(intent, USER_ACCOUNT_INCODE);
                break;
            case R.id.tv_account_manage:
                // Manage mode: ActUserAccount always opens ActBinding from its row in this mode.
                Intent intent1 = new Intent(this, ActUserAccount.class);
                intent1.putExtra("intentType", "bindingMessage");
                startActivityForResult(intent1, USER_ACCOUNT_INCODE);
                break;
            case R.id.withDrawTV:

                // Checks run in order: amount entered, account chosen, balance loaded and not
                // exceeded; the first failure shows a one-button dialog and stops.
                String money = withdrawAmountET.getText().toString().trim();
                if (TextUtil.isEmpty(money)) {
                    showDialogOneButton("请输入提现金额");
                    return;
                }

                if (TextUtil.isEmpty(account)) {
                    showDialogOneButton("请选择绑定账号");
                    return;
                }
                // Compared as floats, e.g. an input of "100.5" against a ubank of "100" is
                // refused; an empty ubank means the balance has not arrived yet.
                if (TextUtil.isEmpty(ubank) || Float.parseFloat(money) > Float.parseFloat(ubank)) {
                    showDialogOneButton("提现金额不能大于可提现金额");
                    return;
                }
                showWithDrawDialog(money);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog, registers this activity as its listener and hands it the amount;
     * confirmation comes back in onPayDialogByWl.
     */
    private void showWithDrawDialog(String money) {
        mWithDrawDialog = new WithDrawDialog();
        mWithDrawDialog.initPayDialog(this);
        mWithDrawDialog.show();
        mWithDrawDialog.setOnActionClickListener(this);
        mWithDrawDialog.notifyData(money, "");
    }

    private void initListener() {

        // Only onTextChanged acts: every edit re-evaluates whether the submit button is enabled.
        withdrawAmountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activateNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onAccountBalaceFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onWithDrawSucess(WithDrawBean withDrawBean) {
        // Other status values leave the screen unchanged.
        if (withDrawBean.getStatus() == 1) {
            showDialogOneButton(withDrawBean.getMessage(), true);
        }
    }

    @Override
    public void onWithDrawFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void showLoading(String tip) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onPayDialogByMonRes(String passWord, String msg, String type) {

    }

    @Override
    public void onPayDialogByWl(String money, String msg, String paymentType) {
        // The first argument is fixed to "1", the type code ActUserAccount returns; the amount is
        // the one the dialog passes back.
        mPresenter.getWithDrawData("1", paymentType, account, money);
    }

    /**
     * The button is enabled only when an account is chosen and the amount field has data per
     * JudgeStringUtil.isHasData; the two drawables give the enabled and disabled looks.
     */
    private void activateNext() {

        if (JudgeStringUtil.isHasData(account)) {
            boolean isMoney = JudgeStringUtil.isHasData(withdrawAmountET.getText().toString());
            if (isMoney) {
                withDrawTV.setEnabled(true);
                withDrawTV.setBackgroundResource(R.drawable.selector_activity_register_next);
            } else {
                withDrawTV.setEnabled(false);
                withDrawTV.setBackgroundResource(R.drawable.activity_register_next);
            }
        } else {
            withDrawTV.setEnabled(false);
            withDrawTV.setBackgroundResource(R.drawable.activity_register_next);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case USER_ACCOUNT_INCODE:

                // RESULT_OK replaces account even with an empty value; only type "1" updates the
                // icon and masked text, but activateNext runs for every type.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String type = bundle.getString("type", "");
                    account = bundle.getString("account", "");
                    account_name = bundle.getString("account_name", "");
                    if ("1".equals(type)) {
                        payIconIV.setBackgroundResource(R.drawable.icon_zhifubao);
                        payIconIV.setVisibility(View.VISIBLE);
                        accountNameTV.setText(R.string.alipay);
                        if (!TextUtils.isEmpty(account)) {
                            String accountText = "";
                            // Masked as in ActUserAccount: "abcdefghij" shows as "abc****hij".
                            if (account.length() > 6) {
                                String mm = account.substring(3, 7);
                                accountText = account.replace(mm, "****");
                            } else {
                                accountText = account.substring(0, 3) + "****";
                            }
                            tv_account.setText(accountText);
                        }
                    }

                    activateNext();
                } else {
                    // Any other result, such as the cancelled one ActUserAccount sets on back with
                    // nothing bound, resets the row display but leaves account and account_name
                    // unchanged and skips activateNext.
                    payIconIV.setVisibility(View.GONE);
                    accountNameTV.setText(R.string.withdraw_account_hint);
                    tv_account.setText("");
                }
                break;
        }
    }
}
