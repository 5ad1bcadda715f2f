/*
 * Shows the user's bound type "1" account in masked form, and either hands it back to the caller
 * or opens ActBinding to bind or change it. onCreate reads "account" and "intentType" from the
 * launching intent and asks the presenter for the bind list. onRefreshFinished takes the bound
 * type "1" entry into account and account_name, shows the masked text and reveals the type "2"
 * row. initState switches between the arrow and check icons from intentType and the held account.
 * A row tap either starts ActBinding for a result, which returns through onActivityResult, or
 * returns the account with posData.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.UserBindListBean;
import com.teldevo.kuaitao.module.personcenter.activity.ActBinding;
import com.teldevo.kuaitao.module.wallet.presenter.UserAccountPresenter;
import com.teldevo.kuaitao.module.wallet.view.UserAccountView;
import com.teldevo.kuaitao.myutil.ActivityUtil;

public class ActUserAccount extends MvpActivity<UserAccountView, UserAccountPresenter> implements UserAccountView {

    /**
     * Request code passed to ActBinding; onActivityResult looks only at the result code, not at
     * this value.
     */
    private static int BINDING_RESULT = 10086;

    @BindView(R.id.llt_alipay)
    LinearLayout lltAlipay;
    @BindView(R.id.tv_alipay_binding_state)
    TextView tv_alipay_binding_state;
    @BindView(R.id.tv_wechat_binding_state)
    TextView tv_wechat_binding_state;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindView(R.id.llt_wechat)
    LinearLayout lltWechat;
    /**
     * Launch mode: "selectedBinding" makes the row a picker that can return the account,
     * "bindingMessage" always opens ActBinding; initState and onViewClicked both branch on it.
     */
    String intentType = "";
    /**
     * Holds the unbound placeholder until a bound type "1" entry arrives or ActBinding returns a
     * value; the click and back handlers compare against that placeholder.
     */
    String account = "";
    String account_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_user_account, getString(R.string.selected_account_title));
        showData();
    }

    private void showData() {
        // ActWithDraw always puts "intentType" on its launches, so this bundle exists for them;
        // "account" falls back to the unbound placeholder when absent.
        Bundle bundle = getIntent().getExtras();
        account = bundle.getString("account", "未绑定账号");
        intentType = bundle.getString("intentType");
        // The bind list is handled in onRefreshFinished; until then account keeps the value taken
        // from the intent.
        mPresenter.getUserAccountData();
    }

    @Override
    protected UserAccountPresenter createPresenter() {
        return new UserAccountPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is treated as an ActBinding reply; missing extras default to empty, which
        // initState treats the same as unbound.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            account = bundle.getString("account", "");
            account_name = bundle.getString("account_name", "");
            // Icons are refreshed before the text, so an empty account still resets them while the
            // label keeps its previous text.
            initState();
            if (!TextUtils.isEmpty(account)) {
                String accountText = "";
                // Masks characters 3..6 with "****", e.g. "13812345678" becomes "138****5678".
                // replace also swaps every other occurrence of the same four characters.
                if (account.length() > 6) {
                    String mm = account.substring(3, 7);
                    accountText = account.replace(mm, "****");
                } else {
                    // Account lengths 1 or 2 make substring(0, 3) throw; length 3 to 6 shows the
                    // first three characters plus "****".
                    accountText = account.substring(0, 3) + "****";
                }
                tv_alipay_binding_state.setText(accountText);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.llt_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_alipay:
                // In "bindingMessage" mode the row always opens ActBinding with the current
                // account, so an existing binding can be changed.
                if (intentType.equals("bindingMessage")) {
                    Intent intent = new Intent(this, ActBinding.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("account", account);
                    intent.putExtra("intentType", intentType);
                    intent.putExtra("account_name", account_name);
                    startActivityForResult(intent, BINDING_RESULT);
                } else {
                    // In any other mode only the placeholder sends the user to bind; every other
                    // value, including an empty one left by ActBinding, goes back through posData.
                    if (account.equals("未绑定账号")) {
                        Intent intent = new Intent(this, ActBinding.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("account", account);
                        intent.putExtra("intentType", intentType);
                        intent.putExtra("account_name", account_name);
                        startActivityForResult(intent, BINDING_RESULT);
                    } else
                        //带回账号类型和账号
                        posData();
                }
                break;
        }
    }

    @Override
    public void onRefreshFinished(UserBindListBean userAccountBean) {
        // Entries are checked in order, so a later bound type "1" entry overwrites an earlier one;
        // unbound type "1" entries fall to the else branch, where only type "2" has an effect.
        for (UserBindListBean.UserBindListData data : userAccountBean.getData()) {
            if (data.getType().equals("1") && data.getIs_bind())//1-支付宝，绑定
            {
                account = data.getAccount();
                account_name = data.getAccount_name();
                if (!TextUtils.isEmpty(account)) {
                    String accountText = "";
                    // Same masking as onActivityResult: "abcdefghij" gives substring "defg" and
                    // shows as "abc****hij".
                    if (account.length() > 6) {
                        String mm = account.substring(3, 7);
                        accountText = account.replace(mm, "****");
                    } else {
                        accountText = account.substring(0, 3) + "****";
                    }
                    tv_alipay_binding_state.setText(accountText);
                }
            } else {
                if (data.getType().equals("2")) {
                    // The type "2" row is made visible only here, with fixed text that never shows
                    // the account.
                    lltWechat.setVisibility(View.VISIBLE);
                    tv_wechat_binding_state.setText("已经绑定");
                }
            }
        }
        // Runs after the loop so the icons match the final account, including the placeholder when
        // no bound type "1" entry was found.
        initState();

    }

    private void initState() {
        // The check icon appears only in picker mode with a real account held; every other case
        // shows the arrow.
        if (intentType.equals("selectedBinding")) {
            if (account.equals("未绑定账号") || account.isEmpty()) {
                iv_next.setVisibility(View.VISIBLE);
                iv_selected.setVisibility(View.GONE);
            } else {
                iv_next.setVisibility(View.GONE);
                iv_selected.setVisibility(View.VISIBLE);
            }
        } else {
            iv_next.setVisibility(View.VISIBLE);
            iv_selected.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRefreshFailure(String msg) {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only when nothing was bound does back set an explicit cancelled result with empty
        // account fields.
        if (account.equals("未绑定账号")) {
            Intent intent = new Intent();
            intent.putExtra("account", "");
            intent.putExtra("account_name", "");
            setResult(Activity.RESULT_CANCELED, intent);
        }
    }

    /**
     * Returns the held account as type "1" with RESULT_OK; ActWithDraw reads these same three
     * extras.
     */
    private void posData() {
        Intent intent = new Intent();
        intent.putExtra("type", "1");
        intent.putExtra("account", account);
        intent.putExtra("account_name", account_name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
