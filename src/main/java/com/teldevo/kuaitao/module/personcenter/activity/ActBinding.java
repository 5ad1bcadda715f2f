/*
 * Screen for binding or unbinding an account. It reads the account and name passed in, then shows
 * either the bound account with an unbind button, or two input fields with a bind button, and
 * sends the request through BindingPresenter. The presenter answers through onRefreshBindFinished,
 * where operationType, set on each click, decides whether to reset to the unbound form or close.
 * The current account and name go back as the activity result. Typing in either field re-checks
 * whether the bind button is enabled.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.BindingBean;
import com.teldevo.kuaitao.module.personcenter.presenter.BindingPresenter;
import com.teldevo.kuaitao.module.personcenter.view.BindingView;
import com.teldevo.kuaitao.myutil.ActivityUtil;

/**
 * Desc:绑定账号
 */

public class ActBinding extends MvpActivity<BindingView, BindingPresenter> implements BindingView {


    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    @BindView(R.id.btn_unbinding)
    Button btnUnbinding;

    @BindView(R.id.tv_alipay_show)
    TextView tv_alipay_show;
    @BindView(R.id.tv_name_show)
    TextView tv_name_show;

    private Boolean operationType = true;//true是绑定账号  false是解绑账号

    /**
     * Only "type" is passed here, so "account" arrives null and initView shows the unbound
     * form.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ActBinding.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Current account and holder name: set from the intent, overwritten from the inputs on bind,
     * reset on unbind, and returned to the caller as the result.
     */
    private String account;
    private String account_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        // A missing "type" extra leaves type null and the switch below then throws, so every
        // caller must set it; start does.
        String type = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        account_name = getIntent().getStringExtra("account_name");
        String title = "";
        // Shifts the incoming code down by one: "1" becomes "0", "2" becomes "1", "3" becomes "2",
        // and anything else becomes "-1". Only the title below uses the result.
        switch (type) {
            case "1":
                type = "0";
                break;
            case "2":
                type = "1";
                break;
            case "3":
                type = "2";
                break;
            default:
                type = "-1";
        }
        // Picks the title from the shifted code; for example an incoming "2" becomes "1" and gets
        // the 绑定微信支付 title, while "1" and "3" both get 绑定支付宝.
        switch (type) {
            case "0":
                title = "绑定支付宝";
                break;
            case "1":
                title = "绑定微信支付";
                break;
            case "2":
                title = "绑定支付宝";
                break;
            default:
                title = "支付宝";
                break;
        }
        setContentView(R.layout.activity_binding, title);
        // initView and initListener touch the bound views, so they run only after the layout is
        // set.
        initView();
        initListener();
    }

    /**
     * Both fields share one watcher, so an edit in either one re-evaluates the bind button.
     */
    private void initListener() {
        etName.addTextChangedListener(watcher);
        etAlipay.addTextChangedListener(watcher);
    }

    /**
     * Enables the bind button only when both fields are non-empty and swaps the background to
     * match; for example, an account typed with the name still empty keeps it disabled. It runs
     * only on text changes, so before the first edit the button keeps its initial state.
     */
    private void activateNext() {
        String alipayText = etName.getText().toString();
        String pwdText = etAlipay.getText().toString();
        if (pwdText.isEmpty() || alipayText.isEmpty()) {
            btnBinding.setEnabled(false);
            btnBinding.setBackgroundResource(R.drawable.activity_register_next);
        } else {
            btnBinding.setEnabled(true);
            btnBinding.setBackgroundResource(R.drawable.selector_activity_register_next);
        }

    }

    TextWatcher watcher = new TextWatcher() {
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
    };

    /**
     * Called on create and again after a successful unbind to switch between the bound and unbound
     * layouts.
     */
    private void initView() {
        // A null account or the literal "未绑定账号" marks the unbound state: show the input fields
        // and the bind button. Any other value shows the bound account read-only with the unbind button.
        if (account != null && !account.equals("未绑定账号")) {
            btnUnbinding.setVisibility(View.VISIBLE);
            btnBinding.setVisibility(View.GONE);

            tv_alipay_show.setText(account);
            tv_name_show.setText(account_name);
            tv_alipay_show.setVisibility(View.VISIBLE);
            tv_name_show.setVisibility(View.VISIBLE);
            etAlipay.setVisibility(View.GONE);
            etName.setVisibility(View.GONE);
        } else {
            btnBinding.setVisibility(View.VISIBLE);
            btnUnbinding.setVisibility(View.GONE);

            tv_alipay_show.setVisibility(View.GONE);
            tv_name_show.setVisibility(View.GONE);
            etAlipay.setVisibility(View.VISIBLE);
            etName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    @Override
    public void showLoading(String loadingContent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshBindFailure(String msg) {

    }


    @OnClick({R.id.btn_binding, R.id.btn_unbinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bind copies the inputs into account and account_name before checking them, so those
            // fields hold the typed values even when a dialog rejects an empty one and nothing is
            // sent.
            case R.id.btn_binding:
                operationType = true;
                //绑定
                account = etAlipay.getText().toString();
                account_name = etName.getText().toString();
                if (account.isEmpty()) {
                    showDialogOneButton("请输入账号");
                    return;
                }
                if (account_name.isEmpty()) {
                    showDialogOneButton("请输入真实姓名");
                    return;
                }
                // The first argument is "1" for bind and "2" for unbind; the third is "1" in both.
                mPresenter.getUserAccountDataBj("1", account, "1", account_name);
                break;
            case R.id.btn_unbinding:
                operationType = false;
                // Unbind sends the stored account and name, meaning the ones passed in or last
                // bound, not the hidden input fields.
                mPresenter.getUserAccountDataBj("2", account, "1", account_name);
                break;
        }
    }


    /**
     * Success callback for both operations; operationType still holds the value set by the last
     * click, and that value decides each branch.
     */
    @Override
    public void onRefreshBindFinished(BindingBean bindingBean) {
        if (!operationType) {
            // After an unbind, account becomes the same "未绑定账号" sentinel that initView tests, so
            // re-running initView shows the bind form.
            account = "未绑定账号";
            account_name = "";
        }
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("account_name", account_name);
        setResult(RESULT_OK, intent);
        // An unbind keeps the screen open with cleared inputs, ready for a new bind; a bind closes
        // it with the result set just above.
        if (!operationType) {
            etAlipay.setText("");
            etName.setText("");
            initView();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Builds the same result extras as onRefreshBindFinished from the current account and
        // name.
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("account_name", account_name);
        setResult(RESULT_OK, intent);
    }
}
