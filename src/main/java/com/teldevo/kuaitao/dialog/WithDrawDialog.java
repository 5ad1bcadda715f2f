/*
 * Shows a full-screen withdrawal dialog with an amount and collects a password from an on-screen
 * PayKeyBoard into a PayShowEditView. Each key press arrives in onKeyBoardClick, which adds or
 * removes a shown entry. On the submit value, it closes the dialog and passes the password, pay
 * type and amount to OnActionClickListener. notifyData sets the amount and must run after
 * getContentViewCus, which assigns mAmountTv.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.wallet.view.KeyBoardListener;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

public class WithDrawDialog extends BaseDialog implements View.OnClickListener, KeyBoardListener {
    private LinearLayout mRootLl;
    private LinearLayout mClose;
    private TextView mAmountTv;
    private PayShowEditView mGdPass;//输入框
    private PayKeyBoard payKeyBoard;//键盘
    /**
     * Private and never reassigned, so every callback carries "2".
     */
    private String mPayType = "2";//支付方式
    /**
     * Set only by notifyData; if that never runs, the callback receives null for the amount.
     */
    private String mAmount;

    @Override
    public View getContentViewCus(Activity activity) {
        View view = initView(activity);
        onMeasure();
        initListener();
        return view;
    }

    private View initView(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_withdraw, null);
        mRootLl = view.findViewById(R.id.DialogPay_RootLl);
        mClose = view.findViewById(R.id.DialogPay_CloseIv);
        mClose.setOnClickListener(this);
        mAmountTv = view.findViewById(R.id.DialogPay_AmountTv);
        mGdPass = view.findViewById(R.id.DialogPay_GdPass);
        payKeyBoard = view.findViewById(R.id.pkb_play);
        return view;
    }

    /**
     * [测量取值]
     */
    private void onMeasure() {
        // The root is sized to the display's pixel width and height; mContext comes from
        // BaseDialog, since this class does not declare it.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        mRootLl.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, screenHeight));

        mRootLl.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
        mRootLl.getBackground().setAlpha(120);

    }

    /**
     * [通知数据刷新页面]
     *
     * @param money   订单总价
     * @param orderId 订单标识
     */
    public void notifyData(String money, String orderId) {
        // The formatted amount is shown after a "¥" prefix and also kept in mAmount for the
        // callback.
        mAmount = MoneyUtil.addComma(money);
        mAmountTv.setText(String.format("\u00a5%s", mAmount));
    }

    /**
     * [监听设置]
     */
    private void initListener() {
        payKeyBoard.setOnPayKeyBoard(this);
        // onSure is empty, so input is submitted only through key value 10 in onKeyBoardClick.
        mGdPass.setOnPayEditListener(new PayShowEditView.OnPayEditListener() {
            @Override
            public void onSure(String password) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.DialogPay_CloseIv) {
            dismiss();
        }
    }

    @Override
    public void onShowListener() {

    }

    @Override
    public void onDismissListener() {

    }


    /**
     * [输入密码框}
     *
     * @param keyValue 按键值
     */
    @Override
    public void onKeyBoardClick(int keyValue) {
        // Value 10 reads the password and dismisses before calling the listener, so the callback
        // runs with the dialog already dismissed; 12 calls delShowEdit, and any other value goes
        // to addShowEdit.
        if (keyValue == 10) {
            String password = mGdPass.getPassword();
            dismiss();
            if (onActionClickListener != null) {
                onActionClickListener.onPayDialogByWl(password, mPayType, mAmount);
            }
        } else if (keyValue == 12) {
            mGdPass.delShowEdit();
        } else {
            mGdPass.addShowEdit(keyValue);
        }
    }

    /**
     * [提现接口] 接口名称在 onPayDialogByWl方法
     */
    public OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Only onPayDialogByWl is called from this class.
     */
    public interface OnActionClickListener {
        void onPayDialogByWl(String password, String payType, String amount);

        void onPayDialogByMonRes(String password, String payType, String amount);
    }
}
