package com.teldevo.kuaitao.module.drawerleft.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.MerchantBonusListBean;
import com.teldevo.kuaitao.bean.PayOrderBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.module.drawerleft.adapter.MoneyResAdapter;
import com.teldevo.kuaitao.module.drawerleft.presenter.PayOrderPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.PayOrderView;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 向商家付款：扫商家收款码后打开，填金额（收款码带金额时不可改）、备注，可选一张本商家的优惠券，
 * 用零钱（支付密码）、支付宝或微信付款。
 */
public class ActPayOrder extends MvpActivity<PayOrderView, PayOrderPresenter>
        implements PayOrderView, PayDialog.OnActionClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView iv_avatar;
    private TextView tv_mername;
    private EditText et_money;
    private EditText et_remark;
    private RadioButton rbtn_small_change;
    private RadioButton rbtn_zhifubao;
    private View tv_null_money_res;

    private MoneyResAdapter mAdapter;
    private PayDialog mPayDialog;
    private IWXAPI msgApi;

    /**
     * Sent both to the coupon list requests and to order creation.
     */
    private String mid;
    /**
     * 0 支付宝，1 微信，2 零钱
     */
    private String mPayType = "2";

    /**
     * An empty money value, or one of zero or less, leaves the amount editable.
     */
    public static void start(Activity activity, String avatar, String mername, String money, String mid, String orderType) {
        Intent intent = new Intent(activity, ActPayOrder.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("mername", mername);
        intent.putExtra("money", money);
        intent.putExtra("mid", mid);
        intent.putExtra("orderType", orderType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_pay_order);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("付款");
        // No app id is given here. It is registered later from the pay parameters the server
        // returns.
        msgApi = WXAPIFactory.createWXAPI(this, null);

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_mername = findViewById(R.id.tv_mername);
        et_money = findViewById(R.id.et_money);
        et_remark = findViewById(R.id.et_remark);
        rbtn_small_change = findViewById(R.id.rbtn_small_change);
        rbtn_zhifubao = findViewById(R.id.rbtn_zhifubao);
        tv_null_money_res = findViewById(R.id.tv_null_money_res);

        mid = getIntent().getStringExtra("mid");
        MyFunc.displayImage(getIntent().getStringExtra("avatar"), iv_avatar);
        tv_mername.setText(getIntent().getStringExtra("mername"));
        // 收款码已带金额时按码上的金额付款，不能修改
        String money = getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money) && Double.valueOf(money) > 0) {
            et_money.setText(money);
            et_money.setEnabled(false);
        }

        RecyclerView rcv_money_res = findViewById(R.id.rcv_money_res);
        rcv_money_res.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoneyResAdapter(R.layout.item_money_res, new ArrayList<MerchantBonusListBean.DataBean>());
        rcv_money_res.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rcv_money_res);

        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                pay();
            }
        });

        // Loads the first page of coupons for this mid.
        mPresenter.refresh(mid);
    }

    private void pay() {
        String money = et_money.getText().toString().trim();
        double amount;
        try {
            amount = TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Empty or unparsable input counts as 0 and is rejected here, so every path below works
        // with a positive number.
        if (amount <= 0) {
            showDialogOneButton("请输入付款金额");
            return;
        }
        if (rbtn_small_change.isChecked()) {
            mPayType = "2";
            // Any earlier password dialog is released first, so each tap gets a fresh dialog.
            if (mPayDialog != null) {
                mPayDialog.toNull();
            }
            mPayDialog = new PayDialog();
            mPayDialog.initPayDialog(this);
            mPayDialog.show();
            mPayDialog.setOnActionClickListener(this);
            // money already parsed above, so this conversion cannot fail at this point.
            mPayDialog.notifyDataCoins(Double.valueOf(money), mPayType, "向商家付款");
        } else {
            // With the balance option unchecked, Alipay gives "0" and anything else gives "1"
            // (WeChat).
            mPayType = rbtn_zhifubao.isChecked() ? "0" : "1";
            // Third-party payments need no password, so an empty one is sent.
            createOrder("");
        }
    }

    /**
     * 选中的优惠券（一次只能用一张），没有选就不带
     */
    private String getSelectedBonusId() {
        // The toggle in onItemChildClick leaves at most one item selected, so the first match is
        // the only one.
        for (MerchantBonusListBean.DataBean item : mAdapter.getData()) {
            if (item.isUseMoneyRes()) {
                return item.getBonus_id();
            }
        }
        return "";
    }

    private void createOrder(String ppwd) {
        showLoadDialog();
        mPresenter.createQrcodeUseCybOrder(getSelectedBonusId(), mPayType, ppwd,
                et_money.getText().toString().trim(), et_remark.getText().toString().trim(), mid);
    }

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.select_iv) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MerchantBonusListBean.DataBean item = mAdapter.getData().get(i);
                // Only the tapped item can end up selected. Tapping an already selected item
                // clears it, so no coupon is used.
                item.setUseMoneyRes(i == position && !item.isUseMoneyRes());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore(mid);
    }

    //region 商家优惠券列表
    @Override
    public void onRefreshFinished(MerchantBonusListBean bean, int totalPage, boolean hasMore) {
        // Replacing the data also drops any coupon the user had selected.
        mAdapter.setNewData(bean.getData());
        mAdapter.setEnableLoadMore(hasMore);
        tv_null_money_res.setVisibility(JudgeArrayUtil.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefreshFailure(String msg) {
        mAdapter.setEnableLoadMore(false);
        tv_null_money_res.setVisibility(JudgeArrayUtil.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreFinished(MerchantBonusListBean bean, boolean hasMore) {
        if (bean.getData() != null) {
            mAdapter.addData(bean.getData());
        }
        // Completes this page first, then marks the end when the server reports no more.
        mAdapter.loadMoreComplete();
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onGetSupportMerchantBonusListSuccess(MerchantBonusListBean merchantBonusListBean) {

    }

    @Override
    public void onGetSupportMerchantBonusListFailure(String message) {

    }
    //endregion

    //region 下单与支付
    @Override
    public void onCreateQrcodeUseCybOrderSuccess(PayOrderBean payOrderBean) {
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        // The password dialog is closed before pay parameters are fetched for the new order id.
        mPresenter.getOrderToUse(payOrderBean.getData().getOrder_id());
    }

    @Override
    public void onCreateQrcodeUseCybOrderFailure(int code, String message) {
        dismissDialog();
        // 4 为支付密码不正确
        if (code == 4) {
            if (mPayDialog != null) {
                // Clears the entered digits. The dialog stays open, so "Retry" lets the user type
                // again.
                mPayDialog.deletePwdContentAll();
            }
            showDialog("密码不正确", new OnDialogClickListener() {
                @Override
                public void okClick(DialogInterface dialog) {
                }

                @Override
                public void cancelClick(DialogInterface dialog) {
                    RegisterActivity.start(ActPayOrder.this, "forgot_pay_password");
                }
            }).setBtnOkTxt("请重试").setBtnCancelTxt("忘记密码");
        } else {
            showDialogOneButton(message);
        }
    }

    @Override
    public void onPayIDChangeSuc(OrderToGeneratePayBean bean) {
        dismissDialog();
        OrderToGeneratePayBean.OrderToGeneratePayItemBean data = bean.getData();
        // For balance payments the order result alone counts as success, and no pay parameters are
        // read, so null data is not checked on this path.
        if ("2".equals(mPayType)) {
            showDialogOneButton("支付成功", true);
            return;
        }
        if (data == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        if ("1".equals(mPayType)) {
            // WXPayEntryActivity shows the result of any PAY_TYPE it has no branch for by PAY_OUT_TRADE_NO.
            mCache.put("PAY_TYPE", "payOrder");
            mCache.put("PAY_OUT_TRADE_NO", data.getOut_trade_no());
            // Must run before sendReq, using the same app id as the request.
            msgApi.registerApp(data.getAppid());
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            // Fixed package value the WeChat SDK expects for app payments.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            msgApi.sendReq(req);
        } else {
            PayUtil.payAli(this, data.getUrl(), new IPay.Callback() {
                @Override
                public void onSuccess() {
                    showDialogOneButton("支付成功", true);
                }

                @Override
                public void onCancel() {
                    showDialogOneButton("支付取消");
                }

                @Override
                public void onError(int errorCode, String msg) {
                    showDialogOneButton(msg);
                }
            });
        }
    }

    @Override
    public void onPayIDError(String message) {
        dismissDialog();
        showDialogOneButton(message);
    }

    @Override
    public void onChargeSucess(WeChatBean weChatBean, String orderId) {

    }

    @Override
    public void onChargeError(String message) {
        showDialogOneButton(message);
    }
    //endregion

    //region 支付密码弹窗
    @Override
    public void onPayDialogByWl(String password, String payType, String price) {
        // The password is sent only in hashed form, using the same MD5Utils.getMd5ByThree hashing
        // as bindNewUser.
        createOrder(MD5Utils.getMd5ByThree(password));
    }

    @Override
    public void onPayDialogByWx(String password, String payType, String price) {

    }

    @Override
    public void onPayDialogByAli(String password, String payType, String price) {

    }

    @Override
    public void onPayDialogByMonRes(String password, String payType, String price) {

    }

    @Override
    public void onPayDialogDismiss() {

    }
    //endregion

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog's references along with the activity.
        if (mPayDialog != null) {
            mPayDialog.toNull();
        }
    }
}
