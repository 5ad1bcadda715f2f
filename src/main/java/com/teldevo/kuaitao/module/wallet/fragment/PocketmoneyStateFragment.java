/*
 * Runs a pocket-money top-up screen: up to six preset amount tiles filled from the presenter's
 * data, plus a free-amount field, each of which opens a payment dialog. Choosing WeChat or Alipay
 * in the dialog asks the presenter for an order, and onChargeSucess either sends a WeChat pay
 * request through the SDK or hands a URL to PayUtil for Alipay. Views are assigned by the
 * companion binding class and must be bound before onCreateView dereferences them. The balance
 * line comes from the fragment arguments. A successful Alipay payment or a matching EventBus event
 * closes the host activity.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.ChargeUbank;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.wallet.presenter.ChargeUbankPresenter;
import com.teldevo.kuaitao.module.wallet.view.ChargeUbankView;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fields without an access modifier are package-visible so the binding class in this package can
 * assign and clear them.
 */
public class PocketmoneyStateFragment extends MvpStateFragment<ChargeUbankView, ChargeUbankPresenter> implements ChargeUbankView, PayDialog.OnActionClickListener {
    TextView tvOne;
    TextView tvOneDesc;
    TextView tvTwo;
    TextView tvTwoDesc;
    TextView tvThree;
    TextView tvThreeDesc;
    TextView tvFour;
    TextView tvFourDesc;
    TextView tvFive;
    TextView tvFiveDesc;
    TextView tvSix;
    TextView tvSixDesc;
    LinearLayout lltOne;
    LinearLayout lltTwo;
    LinearLayout lltThree;
    LinearLayout lltFour;
    LinearLayout lltFive;
    LinearLayout lltSix;
    View pocketInclude;
    View include_currency;
    /**
     * Balance text read from the "ubank" argument and shown in mRechargeMoneyTv.
     */
    private String uBank;
    TextView mRechargeMoneyTv;
    TextView tvHint;
    TextView tvHintBalance;
    EditText inputMoneyET;
    TextView chargeBT;
    LinearLayout lltTouch;
    TextView tv_input_money_hint;
    private PayDialog mPayDialog;
    /**
     * Passed to PayDialog.notifyData with every amount; nothing in this class reassigns it, so it
     * stays "3".
     */
    private String mMoneyType = "3";
    private String alreadyUseUbank;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_pocket_money);
        // The app id is left null here; sendPayReq registers the id from the order response before
        // each WeChat request.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        // The layout holds two includes, and only the pocket-money one is shown on this screen.
        pocketInclude.setVisibility(View.VISIBLE);
        include_currency.setVisibility(View.GONE);
        initBonusAdapter();
    }

    @Override
    protected ChargeUbankPresenter createPresenter() {
        return new ChargeUbankPresenter();
    }

    /**
     * Sets no arguments, while onViewCreated reads "ubank" and "alreadyUseUbank" from
     * getArguments(), so the caller must attach a Bundle with them before the fragment is added.
     */
    public static PocketmoneyStateFragment newInstance() {
        PocketmoneyStateFragment fragment = new PocketmoneyStateFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uBank = getArguments().getString("ubank");
        alreadyUseUbank = getArguments().getString("alreadyUseUbank");
        String string = MoneyUtil.addComma(uBank) + getString(R.string.yuan);
        SpannableString spannableString = new SpannableString(string);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
        // The span covers only the final character of the text, the end of the yuan suffix, and
        // draws it at 40% size so the unit sits small beside the amount.
        spannableString.setSpan(sizeSpan, string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRechargeMoneyTv.setText(spannableString);
        tvHint.setText(R.string.fragment_pocket_money);
        tvHintBalance.setText(R.string.pocket_money_hint);
        loadData();
        initView();
    }


    private void initView() {
        // Starting sizes match the unfocused state (hint 18, field 15); the focus listener below
        // swaps them while the field is focused.
        tv_input_money_hint.setTextSize(18);
        inputMoneyET.setTextSize(15);
        // Limits the typed amount to five characters, e.g. "99999" or "12.50".
        InputFilter maxTextLengthFilter = new InputFilter.LengthFilter(5);
        inputMoneyET.setFilters(new InputFilter[]{maxTextLengthFilter});
        inputMoneyET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tv_input_money_hint.setTextSize(15);
                    inputMoneyET.setTextSize(18);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the keyboard as soon as focus arrives; it stays open until
                    // the else branch hides it on focus loss.
                    imm.showSoftInput(inputMoneyET, InputMethodManager.SHOW_FORCED);
                } else {
                    tv_input_money_hint.setTextSize(18);
                    inputMoneyET.setTextSize(15);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputMoneyET.getWindowToken(), 0); //隐藏键盘
                }
            }
        });
    }

    /**
     * Moves focus to the outer container, so inputMoneyET loses focus and the listener's else
     * branch restores the sizes and hides the keyboard. The null check covers calls before binding
     * or after unbind.
     */
    public void setTouchEvent() {
        if (lltTouch != null) {
            lltTouch.setFocusable(true);
            lltTouch.setFocusableInTouchMode(true);
            lltTouch.requestFocus();
        }
    }

    /**
     * A tile's tag is the Integer value stored by onRefreshFinished; toString and parseDouble turn
     * a tag of 50 into 50.0 for the dialog.
     */
    public void onViewClicked(View view) {
        Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.llt_one:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.llt_two:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.llt_three:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.llt_four:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.llt_five:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.llt_six:
                showPayDialog(Double.parseDouble(tag.toString()));
                break;
            case R.id.chargeBT:
                // An empty field, or text that parseDouble rejects such as a lone ".", shows a
                // prompt.
                String trim = inputMoneyET.getText().toString().trim();
                if (TextUtil.isEmpty(trim)) {
                    showDialogOneButton("请输入金额");
                } else {
                    double jinE;
                    try {
                        jinE = Double.parseDouble(trim);
                    } catch (NumberFormatException e) {
                        showDialogOneButton("请输入金额");
                        break;
                    }
                    // Any parsed number goes to the dialog as typed, e.g. "12.5" gives 12.5; the
                    // five-character filter is the only bound on its size.
                    showPayDialog(jinE);
                }
                break;
        }
    }


    @Override
    public void showLoading(String pullToRefresh) {
        showLoadDialog();
    }


    protected void loadData() {
        // The presenter reports back through this class's ChargeUbankView callbacks,
        // onRefreshFinished or onRefreshFailure.
        mPresenter.getChargeUbankData();
    }


    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onRefreshFinished(ChargeUbank chargeUbankAllBean) {
        List<ChargeUbank.DataBean> data = chargeUbankAllBean.getData();
        // Only six tiles exist, so size is min(6, data.size()); with four entries only tiles one
        // to four are set, and tiles five and six keep the visibility they already had.
        int size = 6;
        if (data.size() < 6) {
            size = data.size();
        }
        for (int i = 0; i < size; i++) {
            // value becomes the tile's tag and so the amount charged on click, while getUbank only
            // supplies the label text.
            int value = data.get(i).getValue();
            String string = data.get(i).getUbank() + getString(R.string.yuan);
            SpannableString spannableString = new SpannableString(string);
            // The unit character here is drawn at 50%, larger than the 40% used on the balance
            // line.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            spannableString.setSpan(sizeSpan, string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            switch (i) {
                case 0:
                    tvOne.setText(spannableString);
                    lltOne.setTag(value);
                    lltOne.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvOneDesc.setText("");
                        tvOneDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvOneDesc.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tvTwo.setText(spannableString);
                    lltTwo.setTag(value);
                    lltTwo.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvTwoDesc.setText("");
                        tvTwoDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvTwoDesc.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvThree.setText(spannableString);
                    lltThree.setTag(value);
                    lltThree.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvThreeDesc.setText("");
                        tvThreeDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvThreeDesc.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvFour.setText(spannableString);
                    lltFour.setTag(value);
                    lltFour.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvFourDesc.setText("");
                        tvFourDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvFourDesc.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    tvFive.setText(spannableString);
                    lltFive.setTag(value);
                    lltFive.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvFiveDesc.setText("");
                        tvFiveDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvFiveDesc.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tvSix.setText(spannableString);
                    lltSix.setTag(value);
                    lltSix.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty("")) {
                        tvSixDesc.setText("");
                        tvSixDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvSixDesc.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Called after the loop even when the list is empty.
        showDataView();
    }

    @Override
    public void onRefreshFailure(String code) {
        // The failure string is shown unchanged in a one-button dialog.
        showDialogOneButton(code);

    }

    @Override
    public void onChargeSucess(WeChatBean chargeMoneyBean, String payType) {
        WeChatBean.AppPayReqContentData appPayReqContent = chargeMoneyBean.getData();
        //商户订单号
        String out_trade_no = appPayReqContent.getOut_trade_no();
        //放缓存
        mCache.put("out_trade_no", out_trade_no);
        // payType carries the codes that onPayDialogByWx ("1") and onPayDialogByAli ("0") pass to
        // the presenter. The order number above is cached before this branch, so it is stored for
        // either type.
        if ("1".equals(payType)) {
            if (appPayReqContent != null) {
                // finish() only schedules the activity to close, so the cache write and the WeChat
                // request below still run.
                getActivity().finish();
                mCache.put("PAY_TYPE", "rechargeMoney");
                sendPayReq(appPayReqContent);
            }

        } else if ("0".equals(payType)) {//0代表阿里支付
            payAli(chargeMoneyBean);
        }
    }

    public void payAli(WeChatBean chargeMoneyBean) {
        // The Alipay URL comes from the same response bean. Success closes the activity only while
        // the fragment is still attached; cancel and errors leave it open and show a message.
        PayUtil.payAli(getActivity(), chargeMoneyBean.getData().getUrl(), new IPay.Callback() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {
                showDialogOneButton("支付取消");
            }

            @Override
            public void onError(int code, String msg) {
                showDialogOneButton(msg);
            }
        });
    }

    @Override
    public void onChargeError(String str) {
        showDialogOneButton(str);
    }


    private void showPayDialog(double totalPrice) {
        // A new dialog is built on every click; the listener is set after show(), and the amount
        // and money type are pushed last.
        mPayDialog = new PayDialog();
        mPayDialog.initPayDialog(getActivity());
        mPayDialog.show();
        mPayDialog.setOnActionClickListener(this);
        mPayDialog.notifyData(totalPrice, mMoneyType);
    }

    @Override
    public void onPayDialogByMonRes(String s, String weiXinFlag, String tId) {

    }

    @Override
    public void onPayDialogByWx(String s, String weiXinFlag, String strtId) {
        // Forwards the dialog's strtId with "1", the code that onChargeSucess treats as WeChat.
        mPresenter.initWeChatData(getActivity(), "1", strtId);
    }

    @Override
    public void onPayDialogByAli(String s, String weiXinFlag, String strtId) {
        // "0" is the code that onChargeSucess routes to payAli.
        mPresenter.initWeChatData(getActivity(), "0", strtId);

    }

    @Override
    public void onPayDialogByWl(String s, String weiXinFlag, String strtId) {

    }

    @Override
    public void onPayDialogDismiss() {

    }

    /**
     * Created in onCreateView and used below by sendPayReq.
     */
    public IWXAPI msgApi;

    /**
     * Copies the signed fields from the order response into the SDK request unchanged. Only
     * packageValue is fixed, to "Sign=WXPay", the value WeChat app payments use. Each field is
     * logged under TAG.
     */
    private PayReq genPayReq(WeChatBean.AppPayReqContentData appPayReqContent) {
        PayReq req = new PayReq();
        req.appId = appPayReqContent.getAppid();
        LogUtil.d(TAG, "req.appId:" + req.appId);
        req.partnerId = appPayReqContent.getPartnerid();
        LogUtil.d(TAG, "req.partnerId:" + req.partnerId);
        req.prepayId = appPayReqContent.getPrepayid();
        LogUtil.d(TAG, "req.prepayId:" + req.prepayId);
        req.packageValue = "Sign=WXPay";
        LogUtil.d(TAG, "req.packageValue:" + req.packageValue);
        req.nonceStr = appPayReqContent.getNoncestr();
        LogUtil.d(TAG, "req.nonceStr:" + req.nonceStr);
        req.timeStamp = appPayReqContent.getTimestamp();
        LogUtil.d(TAG, "req.timeStamp:" + req.timeStamp);
        req.sign = appPayReqContent.getSign();
        LogUtil.d(TAG, "req.sign:" + req.sign);
        return req;
    }

    private void sendPayReq(WeChatBean.AppPayReqContentData appPayReqContent) {
        // registerApp comes before sendReq so the request goes out under the app id from this
        // order response.
        msgApi.registerApp(appPayReqContent.getAppid());
        msgApi.sendReq(genPayReq(appPayReqContent));
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEventReceive(EventBusBean eventBean) {
        // Events with any other name are ignored.
        if ("send_bonus_by_monres_success".equals(eventBean.getEventName())) {
            getActivity().finish();
        }
    }

    private void initBonusAdapter() {

    }
}
