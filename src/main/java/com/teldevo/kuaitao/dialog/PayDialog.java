/*
 * Bottom payment dialog that shows an amount, lets the user choose between the small-change
 * option, Alipay or WeChat, and hands the typed password and formatted amount to an
 * OnActionClickListener. getContentViewCus inflates and wires the views and starts a wallet
 * request that fills the balance line. A caller then fills in the amount with notifyDataWithBonus,
 * notifyData or notifyDataCoins. mPayType carries the chosen method between those setters, the
 * radio handlers and the two submit paths: startPay from the confirm button and onKeyBoardClick
 * from the pay keyboard. Closing fades the backdrop, dismisses after a short delay and then
 * reports onPayDialogDismiss.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.bean.MyWalletBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.KeyBoardListener;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.view.MyRadioGroup;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

import java.text.DecimalFormat;

/**
 * 支付
 */

public class PayDialog extends BaseDialog implements View.OnClickListener, KeyBoardListener, PayShowEditView.OnPayEditListener, MyRadioGroup.OnCheckedChangeListener {

    /**
     * Set in getContentViewCus. The notify methods read string resources through it, so they can
     * only run after the content view is built.
     */
    Activity mContext;
    private View mClose;//关闭
    private TextView mAmountTv;//金额
    private TextView mPayName;//支付项目名称
    private TextView tv_pay_small_change_money;//小额度可用金额
    private TextView tv_pay_service_charge_amount;//手续费
    private TextView tv_pay_service_charge;//服务费
    private TextView tv_pay_number;//红包数量
    private TextView tv_pay_title;//支付标题
    private TextView btn_confirm_payment;//确认支付
    private MyRadioGroup mrg_pay_type;//支付类型
    private LinearLayout llt_pay_show_view;
    //支付类型
    private RadioButton rbtn_small_change;
    private RadioButton rbtn_zhifubao;
    private RadioButton rbtn_weixin;

    private String mAmount;//金额
    private PayShowEditView mGdPass;//密码
    private PayKeyBoard payKeyBoard;
    private View v_standard;//普通商品
    private View v_send_bonus;//发红包
    private LinearLayout mRootLl;
    /**
     * Payment code read by startPay and the keyboard submit: "0" goes to onPayDialogByAli, "1" to
     * onPayDialogByWx, "4" to onPayDialogByWl and "3" to onPayDialogByMonRes.
     */
    private String mPayType = "4";//支付类型
    /**
     * Keeps two fixed decimals. DecimalFormat rounds half-even by default, so 0.125 becomes
     * "0.12".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    public OnActionClickListener onActionClickListener;
    /**
     * amount, is_qrcode, bonusType and nums keep the last notifyDataWithBonus arguments, so the
     * radio handlers can recompute the display when the method changes.
     */
    private Double amount = 0.0;
    private String is_qrcode;
    private String bonusType;
    private int nums;

    @Override
    public View getContentViewCus(Activity mContext) {
        this.mContext = mContext;
        // Build order matters: initView fills every view field and starts the balance request,
        // onMeasure sizes the root, and initListener needs btn_confirm_payment and
        // llt_pay_show_view already found.
        View view = initView(mContext);
        onMeasure();
        initListener();
        return view;
    }

    private View initView(Activity mContext) {
        View view = View.inflate(mContext, R.layout.dialog_pay, null);
        payKeyBoard = view.findViewById(R.id.pkb_play);
        mRootLl = view.findViewById(R.id.DialogPay_RootLl);
        mClose = view.findViewById(R.id.DialogPay_CloseIv);
        mClose.setOnClickListener(this);
        mPayName = view.findViewById(R.id.tv_pay_name);
        tv_pay_title = view.findViewById(R.id.tv_pay_title);
        mAmountTv = view.findViewById(R.id.DialogPay_AmountTv);
        btn_confirm_payment = view.findViewById(R.id.btn_confirm_payment);
        v_standard = view.findViewById(R.id.v_standard);
        v_send_bonus = view.findViewById(R.id.v_send_bonus);
        tv_pay_service_charge = view.findViewById(R.id.tv_pay_service_charge);
        tv_pay_service_charge_amount = view.findViewById(R.id.tv_pay_service_charge_amount);
        tv_pay_number = view.findViewById(R.id.tv_pay_number);
        tv_pay_small_change_money = view.findViewById(R.id.tv_pay_small_change_money);
        llt_pay_show_view = view.findViewById(R.id.llt_pay_show_view);

        mrg_pay_type = view.findViewById(R.id.mrg_pay_type);
        rbtn_small_change = view.findViewById(R.id.rbtn_small_change);
        rbtn_zhifubao = view.findViewById(R.id.rbtn_zhifubao);
        rbtn_weixin = view.findViewById(R.id.rbtn_weixin);
        mGdPass = view.findViewById(R.id.DialogPay_GdPass);

        mGdPass.setOnPayEditListener(this);
        payKeyBoard.setOnPayKeyBoard(this);
        mrg_pay_type.setOnCheckedChangeListener(this);

        // Each radio button click sets the check through setCheckWithoutNotif, then applies the
        // same state as the matching onCheckedChanged case. The small-change option shows the
        // password row and keyboard and hides the confirm button; the other two do the reverse.
        rbtn_small_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrg_pay_type.setCheckWithoutNotif(R.id.rbtn_small_change);
                mPayType = "4";
                // Passing true puts the total, not the 1% fee, on the charge line.
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums, true);
                mGdPass.setVisibility(View.VISIBLE);
                payKeyBoard.setVisibility(View.VISIBLE);
                btn_confirm_payment.setVisibility(View.GONE);
            }
        });
        rbtn_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrg_pay_type.setCheckWithoutNotif(R.id.rbtn_zhifubao);
                mPayType = "0";
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums, false);
                mGdPass.setVisibility(View.GONE);
                payKeyBoard.setVisibility(View.GONE);
                btn_confirm_payment.setVisibility(View.VISIBLE);
            }
        });
        rbtn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrg_pay_type.setCheckWithoutNotif(R.id.rbtn_weixin);
                mPayType = "1";
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums, false);
                mGdPass.setVisibility(View.GONE);
                payKeyBoard.setVisibility(View.GONE);
                btn_confirm_payment.setVisibility(View.VISIBLE);
            }
        });
        // Runs once per content build, before any notify call. The balance line shows the coupon
        // value, or 加载失败 when the request fails or returns no coupon.
        getAccountMoneyData();
        return view;
    }

    private void onMeasure() {
        mRootLl.setPadding(0, 0, 0, 0);
        // Stretches the root to the full screen width and height so it covers the window. The dim
        // backdrop is applied 420 ms later, at alpha 120 out of 255.
        LinearLayout.LayoutParams paramsRootLl = new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight());
        mRootLl.setLayoutParams(paramsRootLl);
        mRootLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRootLl.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
                mRootLl.getBackground().setAlpha(120);
            }
        }, 420);
    }

    /**
     * 设置具体数据
     *
     * @param payType
     */
    public void notifyDataWithBonus(double amount, String payType, String is_qrcode, String bonusType, int nums,boolean type) {
        mPayType = payType;
        this.amount = amount;
        this.is_qrcode = is_qrcode;
        this.bonusType = bonusType;
        this.nums = nums;
        // Only bonusType "2" uses amount as the total; "1" and any other value multiply by nums.
        // So amount 2.5 with nums 4 gives "10.00" for type "1" and "2.50" for type "2".
        if ("1".equals(bonusType)) {
            mAmount = mDecimalFormat.format(nums * amount);
        } else if ("2".equals(bonusType)) {
            mAmount = mDecimalFormat.format(amount);
        } else {
            mAmount = mDecimalFormat.format(nums * amount);
        }
        // The service charge is 1% of the total: amount for type "2", amount * nums otherwise.
        // For example, 2.5 * 4 / 100 gives "0.10".
        String serverCharge = mDecimalFormat.format(("2".equals(bonusType) ? amount : amount * nums) / 100);
        // When type is true (the small-change case), the line is labelled with
        // delect_server_charge and shows the total. When it is false, the line is labelled
        // server_charge and shows the 1% fee.
        if(type){
            tv_pay_service_charge_amount.setText(mAmount);
            tv_pay_service_charge.setText(String.format(mContext.getResources().getString(R.string.delect_server_charge)));
        }else {
            tv_pay_service_charge.setText(String.format(mContext.getResources().getString(R.string.server_charge)));
            tv_pay_service_charge_amount.setText(serverCharge);
        }

        tv_pay_number.setText(String.format(mContext.getResources().getString(R.string.send_bonus_number), mAmount));
        // is_qrcode must not be null here. "1" shows the amount and hides the method choice; any
        // other value switches to the coupon layout with all three methods.
        if (is_qrcode.equals("1")) {
            mAmountTv.setText(String.format("¥%s", mAmount));
            mrg_pay_type.setVisibility(View.GONE);
            mPayName.setText("发放二维码红包(代金券)");

        } else {
            payKeyBoard.setVisibility(View.GONE);
            mGdPass.setVisibility(View.GONE);
            mrg_pay_type.setVisibility(View.VISIBLE);
            v_standard.setVisibility(View.GONE);
            v_send_bonus.setVisibility(View.VISIBLE);
            mPayName.setText("发出优惠券总额");
            // If no method has been chosen yet, small change becomes the default and its password
            // entry is shown.
            if (!rbtn_small_change.isChecked() && !rbtn_zhifubao.isChecked() && !rbtn_weixin.isChecked()) {
                rbtn_small_change.setChecked(true);
                mGdPass.setVisibility(View.VISIBLE);
                payKeyBoard.setVisibility(View.VISIBLE);
                btn_confirm_payment.setVisibility(View.GONE);

            }
        }
        // The confirm button always states the 1% fee, for example "0.10" for the example above.
        btn_confirm_payment.setText(String.format("支付服务费：%1$s元", serverCharge));

    }

    public void notifyData(double amount, String payType) {
        // Code "3" is labelled as a coupon-balance payment, but mPayType becomes "0", so the
        // confirm button later takes the Alipay branch of startPay.
        if ("3".equals(payType)) {
            mPayName.setText("优惠券余额支付");
            tv_pay_title.setText("优惠券余额支付");
            mGdPass.setVisibility(View.VISIBLE);
            payKeyBoard.setVisibility(View.VISIBLE);
            btn_confirm_payment.setVisibility(View.VISIBLE);
            mPayType = "0";
        } else if ("4".equals(payType)) {
            tv_pay_title.setText("购买财源币");
            // Shows amount × 100 as plain double text, so 1.5 appears as 150.0.
            mPayName.setText("购买财源币：" + amount * 100);
            payKeyBoard.setVisibility(View.VISIBLE);
            mGdPass.setVisibility(View.VISIBLE);
            mPayType = "4";
        }
        // For codes other than "3" and "4", only the amount text changes and mPayType keeps its
        // previous value.
        mAmount = mDecimalFormat.format(amount);
        mAmountTv.setText(String.format("¥%s", mAmount));
    }

    /**
     * Overwrites whatever the wallet request wrote to the balance line; whichever runs last is
     * what the user sees.
     */
    public void setCoupon(String coupon) {
        tv_pay_small_change_money.setText(coupon);
    }


    public void notifyDataFinanceCoins(double amount, String type, String number) {


    }

    /**
     * The caller's type becomes mPayType unchanged, so the confirm button and keyboard pass it
     * through as given.
     */
    public void notifyDataCoins(double amount, String type, String number) {
        tv_pay_title.setText(number);
        mPayName.setText(number);
        mGdPass.setVisibility(View.VISIBLE);
        payKeyBoard.setVisibility(View.VISIBLE);
        mPayType = type;
        mAmount = mDecimalFormat.format(amount);
        mAmountTv.setText(String.format("¥%s", mAmount));
    }

    private void initListener() {

        btn_confirm_payment.setOnClickListener(this);
        llt_pay_show_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DialogPay_CloseIv://返回
                onDismiss();
                break;
            case R.id.btn_confirm_payment://确认支付
                startPay(mPayType);
                break;
        }
    }

    /**
     * 开始支付
     */
    public void startPay(String orderPayType) {
        // Each branch refreshes the amount text, schedules the delayed dismiss, then calls the
        // listener at once. The pay callback therefore runs before onPayDialogDismiss. Codes other
        // than 0, 1, 3 and 4 do nothing.
        if ("1".equals(orderPayType)) {//微信支付
            mAmountTv.setText(String.format("¥%s", mAmount));
            onDismiss();
            if (onActionClickListener != null) {
                String psd = mGdPass.getPassword();
                onActionClickListener.onPayDialogByWx(psd, orderPayType, mAmount);
            }
        } else if ("0".equals(orderPayType)) {//支付宝支付
            mAmountTv.setText(String.format("¥%s", mAmount));
            onDismiss();
            if (onActionClickListener != null) {
                String psd = mGdPass.getPassword();
                onActionClickListener.onPayDialogByAli(psd, orderPayType, mAmount);
            }
        } else if ("4".equals(orderPayType)) {
            mAmountTv.setText(String.format("¥%s", mAmount));
            onDismiss();
            if (onActionClickListener != null) {
                String psd = mGdPass.getPassword();
                onActionClickListener.onPayDialogByWl(psd, orderPayType, mAmount);
            }
        } else if ("3".equals(orderPayType)) {
            // Code "3" displays the amount times 100 (mAmount "1.50" shows "¥150.00") but still
            // passes the unscaled mAmount.
            mAmountTv.setText(String.format("¥%s", mDecimalFormat.format(Double.valueOf(mAmount) * 100)));
            onDismiss();
            if (onActionClickListener != null) {
                String psd = mGdPass.getPassword();
                onActionClickListener.onPayDialogByMonRes(psd, orderPayType, mAmount);
            }
        }

    }

    @Override
    public void onDismissListener() {

    }

    @Override
    public void onShowListener() {


    }

    @Override
    public void onKeyBoardClick(int key) {
        // Key 10 submits whatever has been entered, 12 removes one entry, and any other key is
        // appended. Reaching six entries submits automatically. Both submit paths call
        // onPayDialogByWl with the current mPayType and leave the dialog open.
        if (key == 10) {
            String psd = mGdPass.getPassword();
            if (onActionClickListener != null) {
                onActionClickListener.onPayDialogByWl(psd, mPayType, mAmount);
            }
        } else if (key == 12) {
            mGdPass.delShowEdit();
        } else {
            mGdPass.addShowEdit(key);
            if (mGdPass.passwordArray.size() == 6) {
                if (onActionClickListener != null) {
                    String psd = mGdPass.getPassword();
                    onActionClickListener.onPayDialogByWl(psd, mPayType, mAmount);
                }
            }
        }
    }

    /**
     * 删除密码输入框内容
     */
    public void deletePwdContentAll() {
        // Six delete calls, matching the six-entry length at which onKeyBoardClick submits, empty
        // the password row.
        if (mGdPass != null) {
            mGdPass.delShowEdit();
            mGdPass.delShowEdit();
            mGdPass.delShowEdit();
            mGdPass.delShowEdit();
            mGdPass.delShowEdit();
            mGdPass.delShowEdit();
        }
    }

    private void onDismiss() {
        // Clears the backdrop first so it disappears before the dialog. Dismissal and the listener
        // notice follow 100 ms later.
        mRootLl.setBackgroundColor(Color.TRANSPARENT);
        mRootLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (onActionClickListener != null) {
                    onActionClickListener.onPayDialogDismiss();
                }
            }
        }, 100);

    }

    @Override
    public void onSure(String psd) {
        // Only writes a log line; no payment starts here.
        Log.e("", "onSure");
    }

    /**
     * Each pay method receives the password row's current content, the payment code and the
     * two-decimal amount string. The Alipay and WeChat paths hide that row, so nothing is typed
     * for them.
     */
    public interface OnActionClickListener {
        void onPayDialogByWx(String password, String payType, String price);

        void onPayDialogByAli(String password, String payType, String price);

        void onPayDialogByWl(String password, String payType, String price);

        void onPayDialogByMonRes(String password, String payType, String price);

        void onPayDialogDismiss();
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {

        if (amount == null) {
            return;
        }
        // Each case mirrors the matching button click handler in initView, keeping mPayType, the
        // charge line and the visible controls in step.
        switch (checkedId) {
            case R.id.rbtn_small_change://小额度支付
                mPayType = "4";
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums,true);
                mGdPass.setVisibility(View.VISIBLE);
                payKeyBoard.setVisibility(View.VISIBLE);
                btn_confirm_payment.setVisibility(View.GONE);
                break;
            case R.id.rbtn_zhifubao://支付宝
                mPayType = "0";
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums,false);
                mGdPass.setVisibility(View.GONE);
                payKeyBoard.setVisibility(View.GONE);
                btn_confirm_payment.setVisibility(View.VISIBLE);
                break;
            case R.id.rbtn_weixin://微信支付
                mPayType = "1";
                notifyDataWithBonus(amount, mPayType, is_qrcode, bonusType, nums,false);
                mGdPass.setVisibility(View.GONE);
                payKeyBoard.setVisibility(View.GONE);
                btn_confirm_payment.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    private void getAccountMoneyData() {
        // Sends the stored OAuth token, secret and user id. The result reaches the balance line
        // through the ApiObserver callbacks below.
        getNetData(RetrofitManager.get().create(ApiService.class).myWallet(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), UserController.getUserId()), new ApiObserver<MyWalletBean>() {
            @Override
            public void onSuccess(MyWalletBean mMyWalletBean) {
                // A value counts as present only when the response exists and
                // JudgeStringUtil.isHasData accepts its coupon.
                if (mMyWalletBean != null && JudgeStringUtil.isHasData(mMyWalletBean.getCoupon())) {
                    tv_pay_small_change_money.setText(mMyWalletBean.getCoupon());
                } else {
                    tv_pay_small_change_money.setText("加载失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                tv_pay_small_change_money.setText("加载失败");
            }
        });
    }

}
