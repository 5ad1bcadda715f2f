/*
 * Shows a top-up screen for the balance passed in as the caiyuanbi argument, with up to six
 * regular and six preferential amount tiles and a field for typing an amount, and starts a charge
 * through a pay dialog. onCreateView inflates the shared layout and switches it to the currency
 * section. onViewCreated fills the header text and asks ChargeCybPresenter for the tiers, and
 * onRefreshFinished stores each tier's amount in its tile's tag. A tap on a tile or the charge
 * button opens PayDialog for that amount, and the dialog's callbacks call the presenter with a
 * fixed pay code. onChargeSucess then uses that code to choose the WeChat request, Alipay or a
 * success message, and an EventBus event can also close the hosting activity.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Context;
import android.content.DialogInterface;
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
import com.teldevo.kuaitao.bean.ChargeCybBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.wallet.presenter.ChargeCybPresenter;
import com.teldevo.kuaitao.module.wallet.view.ChargeCybView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import butterknife.OnClick;

public class SourceCurrencyStateFragment
        extends MvpStateFragment<ChargeCybView, ChargeCybPresenter>
        implements ChargeCybView, PayDialog.OnActionClickListener {

    TextView chargeBT;

    EditText inputMoneyET;

    /**
     * Created in onCreateView with a null app id; sendPayReq registers the id from the server
     * response before each request.
     */
    public IWXAPI msgApi;

    /**
     * Both values come from the fragment arguments in onViewCreated; caiyuanbi is the balance
     * shown in mRechargeMoneyTv.
     */
    private String caiyuanbi;
    private String alreadyUseCyb;

    /**
     * Passed unchanged to every PayDialog through notifyData in showPayDialog.
     */
    private String mMoneyType = "4";

    /**
     * Holds only the most recently opened dialog, because showPayDialog replaces it on every tap;
     * the error, success and destroy paths act on this one instance.
     */
    private PayDialog mPayDialog;

    /**
     * Six fixed slots for the regular tiers: amount text, coin text, optional description and the
     * clickable container whose tag carries the amount.
     */
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tvSix;
    TextView tvOneCyb;
    TextView tvTwoCyb;
    TextView tvThreeCyb;
    TextView tvFourCyb;
    TextView tvFiveCyb;
    TextView tvSixCyb;
    TextView tvOneDesc;
    TextView tvTwoDesc;
    TextView tvThreeDesc;
    TextView tvFourDesc;
    TextView tvFiveDesc;
    TextView tvSixDesc;
    LinearLayout lltOne;
    LinearLayout lltTwo;
    LinearLayout lltThree;
    LinearLayout lltFour;
    LinearLayout lltFive;
    LinearLayout lltSix;
    /**
     * The same six-slot set for the preferential tiers; here the description is hidden by its
     * v*PreferentialDesc wrapper instead of the TextView itself.
     */
    TextView tvOnePreferential;
    TextView tvTwoPreferential;
    TextView tvThreePreferential;
    TextView tvFourPreferential;
    TextView tvFivePreferential;
    TextView tvSixPreferential;
    TextView tvOnePreferentialCyb;
    TextView tvTwoPreferentialCyb;
    TextView tvThreePreferentialCyb;
    TextView tvFourPreferentialCyb;
    TextView tvFivePreferentialCyb;
    TextView tvSixPreferentialCyb;
    TextView tvOnePreferentialDesc;
    TextView tvTwoPreferentialDesc;
    TextView tvThreePreferentialDesc;
    TextView tvFourPreferentialDesc;
    TextView tvFivePreferentialDesc;
    TextView tvSixPreferentialDesc;
    LinearLayout lltOnePreferential;
    LinearLayout lltTwoPreferential;
    LinearLayout lltThreePreferential;
    LinearLayout lltFourPreferential;
    LinearLayout lltFivePreferential;
    LinearLayout lltSixPreferential;
    TextView tvHintBalance;
    TextView tvHint;
    LinearLayout llt_preferential_amount_of_money;
    TextView tv_input_money_hint;
    LinearLayout lltTouch;
    TextView mRechargeMoneyTv;
    LinearLayout vOnePreferentialDesc;
    LinearLayout vTwoPreferentialDesc;
    LinearLayout vThreePreferentialDesc;
    LinearLayout vFourPreferentialDesc;
    LinearLayout vFivePreferentialDesc;
    LinearLayout vSixPreferentialDesc;

    /**
     * The layout is shared with another screen; onCreateView shows include_currency and hides
     * pocketInclude so only the currency section appears.
     */
    View include_currency;
    View pocketInclude;


    /**
     * Returning true makes the base class register this fragment, which is what lets
     * onEventReceive get events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static SourceCurrencyStateFragment newInstance() {
        SourceCurrencyStateFragment fragment = new SourceCurrencyStateFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both keys must be in the arguments; newInstance sets none, so the caller has to supply
        // them before the fragment is attached.
        caiyuanbi = getArguments().getString("caiyuanbi");
        alreadyUseCyb = getArguments().getString("alreadyUseCyb");

        // MoneyUtil.addComma groups the digits and the R.string.yuan suffix follows. The span
        // covers only the final character, so the last character of that suffix renders at 40% of
        // the text size.
        String data = MoneyUtil.addComma(caiyuanbi) + getString(R.string.yuan);
        SpannableString value_SS = new SpannableString(data);
        value_SS.setSpan(new RelativeSizeSpan(0.4f), data.length() - 1, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRechargeMoneyTv.setText(value_SS);

        String source_data = getResources().getString(R.string.fragment_source_data)+"\n"+getResources().getString(R.string.fragment_source_data_1);
        tvHint.setText(source_data);

        String hintBalanceStr = getResources().getString(R.string.source_currency_hint);
        tvHintBalance.setText(hintBalanceStr);
        // Tier data comes back through onRefreshFinished or onRefreshFailure. initView runs
        // afterwards, but it only touches the input field, so the order does not matter to it.
        loadData();

        initView();
    }

    private void initView() {
        llt_preferential_amount_of_money.setVisibility(View.VISIBLE);

        // Hint and input sizes start as 18 and 15 and are swapped by the focus listener below, so
        // the label shrinks while the user types.
        tv_input_money_hint.setTextSize(18);
        inputMoneyET.setTextSize(15);
        // Caps the typed amount at four characters, so the charge button can pass at most 9999 to
        // showPayDialog.
        inputMoneyET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)}); //限制输入框可输入的字符数量

        inputMoneyET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    tv_input_money_hint.setTextSize(15);
                    inputMoneyET.setTextSize(18);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the keyboard as soon as the field gains focus, including
                    // focus given from code.
                    imm.showSoftInput(inputMoneyET, InputMethodManager.SHOW_FORCED);
                }else{
                    tv_input_money_hint.setTextSize(18);
                    inputMoneyET.setTextSize(15);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Losing focus, for example when setTouchEvent moves focus to lltTouch,
                    // restores the sizes and closes the keyboard.
                    imm.hideSoftInputFromWindow(inputMoneyET.getWindowToken(), 0);
                }
            }
        });

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The content view has to be set before the include views below are used.
        setContentView(R.layout.fragment_pocket_money);

        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        include_currency.setVisibility(View.VISIBLE);
        pocketInclude.setVisibility(View.GONE);

        initBonusAdapter();
    }

    private void initBonusAdapter() {

    }



    /**
     * Making lltTouch focusable in touch mode lets it take focus away from inputMoneyET, which
     * fires that field's focus listener and hides the keyboard. The null check covers calls made
     * before the views exist.
     */
    public void setTouchEvent() {
        if (lltTouch != null) {
            lltTouch.setFocusable(true);
            lltTouch.setFocusableInTouchMode(true);
            lltTouch.requestFocus();
        }
    }

    @OnClick({
            R.id.llt_include_one,
            R.id.llt_include_two,
            R.id.llt_include_three,
            R.id.llt_include_four,
            R.id.llt_include_five,
            R.id.llt_include_six,
            R.id.llt_include_preferential_one,
            R.id.llt_include_preferential_two,
            R.id.llt_include_preferential_three,
            R.id.llt_include_preferential_four,
            R.id.llt_include_preferential_five,
            R.id.llt_include_preferential_six,
            R.id.chargeBT
    })
    public void onViewClicked(View view) {
        // For a tile the tag is the Integer amount that onRefreshFinished stored. Its toString
        // gives plain digits, for example 50 becomes "50", which parseInt turns back into 50 for
        // the dialog.
        Object tag = view.getTag();
        switch (view.getId()) {

            case R.id.llt_include_one:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_two:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_three:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_four:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_five:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_six:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_one:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_two:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_three:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_four:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_five:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.llt_include_preferential_six:
                showPayDialog(Integer.parseInt(tag.toString()));
                break;
            case R.id.chargeBT:
                // The typed text is trimmed first, so an entry of only spaces counts as empty and
                // shows the prompt instead of opening the dialog.
                String data = inputMoneyET.getText().toString().trim();
                if (TextUtil.isEmpty(data)) {
                    showDialogOneButton("请输入金额");
                    return;
                }
                showPayDialog(Integer.parseInt(data));
                break;
        }
    }

    @Override
    public void showLoading(String type) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected ChargeCybPresenter createPresenter() {
        return new ChargeCybPresenter();
    }

    protected void loadData() {
        mPresenter.getChargeCybData();
    }

    @Override
    public void onRefreshFinished(ChargeCybBean data) {
        // Tiers are shown in server order, and each group fills at most six slots.
        List<ChargeCybBean.DataBean> dataB = data.getData();

        // sta == 0 are the regular amounts, everything else goes to the preferential group
        List<ChargeCybBean.DataBean> list = new ArrayList<>();
        List<ChargeCybBean.DataBean> listPreferential = new ArrayList<>();
        for (ChargeCybBean.DataBean bean:
                dataB) {
            if(bean.getSta()==0){
                list.add(bean);
            }else{
                listPreferential.add(bean);
            }
        }
        // Clamp each group to its six slots. With 8 regular and 2 preferential tiers, count is 6
        // and preferentialCount is 2; the two extra regular tiers are dropped, and preferential
        // slots three to six keep whatever state the layout gave them.
        int count =6;
        int preferentialCount = 6;
        if(list.size()<6){
            count = list.size();
        }
        if(listPreferential.size()<6){
            preferentialCount = listPreferential.size();
        }
        for (int i = 0; i < count; i++) {
            int amount = list.get(i).getValue();
            // Same sizing trick as the header, but here the last character is drawn at 60% of the
            // text size.
            String price = amount + getString(R.string.yuan);

            SpannableString value_SS = new SpannableString(price);
            value_SS.setSpan(new RelativeSizeSpan(0.6f), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Concatenating with "" turns the coin value into text whatever its type, and a null
            // value becomes "null".
            String cybS = list.get(i).getCyb()+"";
            String desc ="";
            // A null title leaves desc empty, and an empty desc hides that slot's description in
            // the switch below.
            if (list.get(i).getTitle()!=null){
                desc = list.get(i).getTitle().toString();
            }

            switch (i) {
                case 0:
                    tvOne.setText(value_SS);
                    tvOneCyb.setText("" + cybS);
                    // setTag boxes the int, and onViewClicked later reads this tag as the amount
                    // passed to the pay dialog.
                    lltOne.setTag(amount);
                    lltOne.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvOneDesc.setText(desc);
                        tvOneDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvOneDesc.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tvTwo.setText(value_SS);
                    tvTwoCyb.setText("" + cybS);
                    lltTwo.setTag(amount);
                    lltTwo.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvTwoDesc.setText(desc);
                        tvTwoDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvTwoDesc.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvThree.setText(value_SS);
                    tvThreeCyb.setText("" + cybS);
                    lltThree.setTag(amount);
                    lltThree.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvThreeDesc.setText(desc);
                        tvThreeDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvThreeDesc.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvFour.setText(value_SS);
                    tvFourCyb.setText("" + cybS);
                    lltFour.setTag(amount);
                    lltFour.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvFourDesc.setText(desc);
                        tvFourDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvFourDesc.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    tvFive.setText(value_SS);
                    tvFiveCyb.setText("" + cybS);
                    lltFive.setTag(amount);
                    lltFive.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvFiveDesc.setText(desc);
                        tvFiveDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvFiveDesc.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tvSix.setText(value_SS);
                    tvSixCyb.setText("" + cybS);
                    lltSix.setTag(amount);
                    lltSix.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvSixDesc.setText(desc);
                        tvSixDesc.setVisibility(View.VISIBLE);
                    }else{
                        tvSixDesc.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Same filling as the regular loop, using the preferential views; the description
        // visibility is set on the wrapper layout so its whole row disappears.
        for (int i = 0; i < preferentialCount; i++) {
            int amount = listPreferential.get(i).getValue();
            String price = amount + getString(R.string.yuan);

            SpannableString value_SS = new SpannableString(price);
            value_SS.setSpan(new RelativeSizeSpan(0.6f), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String cybS = listPreferential.get(i).getCyb()+"";
            String desc = "";
            if (listPreferential.get(i).getTitle()!=null){
                desc = listPreferential.get(i).getTitle().toString();
            }

            switch (i) {
                case 0:
                    tvOnePreferential.setText(value_SS);
                    tvOnePreferentialCyb.setText("" + cybS);
                    lltOnePreferential.setTag(amount);
                    lltOnePreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvOnePreferentialDesc.setText(desc);
                        vOnePreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vOnePreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tvTwoPreferential.setText(value_SS);
                    tvTwoPreferentialCyb.setText("" + cybS);
                    lltTwoPreferential.setTag(amount);
                    lltTwoPreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvTwoPreferentialDesc.setText(desc);
                        vTwoPreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vTwoPreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvThreePreferential.setText(value_SS);
                    tvThreePreferentialCyb.setText("" + cybS);
                    lltThreePreferential.setTag(amount);
                    lltThreePreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvThreePreferentialDesc.setText(desc);
                        vThreePreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vThreePreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvFourPreferential.setText(value_SS);
                    tvFourPreferentialCyb.setText("" + cybS);
                    lltFourPreferential.setTag(amount);
                    lltFourPreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvFourPreferentialDesc.setText(desc);
                        vFourPreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vFourPreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    tvFivePreferential.setText(value_SS);
                    tvFivePreferentialCyb.setText("" + cybS);
                    lltFivePreferential.setTag(amount);
                    lltFivePreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvFivePreferentialDesc.setText(desc);
                        vFivePreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vFivePreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tvSixPreferential.setText(value_SS);
                    tvSixPreferentialCyb.setText("" + cybS);
                    lltSixPreferential.setTag(amount);
                    lltSixPreferential.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(desc)) {
                        tvSixPreferentialDesc.setText(desc);
                        vSixPreferentialDesc.setVisibility(View.VISIBLE);
                    }else{
                        vSixPreferentialDesc.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Swapping to the data view happens only after every slot has been filled.
        showDataView();
    }

    @Override
    public void onRefreshFailure(String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onChargeError(int errorCode, String msg) {
        // For code 4 the password typed in the still-open dialog is cleared so the user can enter
        // it again. The cancel button of the prompt opens RegisterActivity in its
        // forgot_pay_password mode; the ok button adds no action of its own.
        if (errorCode == 4) {
            if (mPayDialog != null) {
                mPayDialog.deletePwdContentAll();
            }

            showDialog("密码不正确", new OnDialogClickListener() {
                @Override
                public void okClick(DialogInterface dialog) {
                }

                @Override
                public void cancelClick(DialogInterface dialog) {
                    RegisterActivity.start(getActivity(), "forgot_pay_password");
                }
            }).setBtnOkTxt("请重试").setBtnCancelTxt("忘记密码");
        } else {
            // Any other error code only shows the server message as a toast, and the pay dialog
            // stays open.
            showToast(msg);
        }
    }

    @Override
    public void onChargeSucess(WeChatBean data, String payType) {
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        WeChatBean.AppPayReqContentData appPayReqContentData = data.getData();

        if ("1".equals(payType)) {
            if (appPayReqContentData != null) {
                // finish only schedules the activity to close, so the code below still runs. The
                // cache entry PAY_TYPE set to rechargeMoney is written before the WeChat request
                // goes out.
                getActivity().finish();
                mCache.put("PAY_TYPE", "rechargeMoney");

                sendPayReq(appPayReqContentData);
            }
        } else if ("0".equals(payType)) {
            payAli(data);
        } else if ("2".equals(payType)) {
            showDialogOneButton("零钱支付成功");
        }
    }

    public void payAli(WeChatBean result) {
        // Opens the Alipay flow with the URL from the response. On success the activity closes
        // only if the fragment is still attached, since the callback can arrive after it has left.
        PayUtil.payAli(getActivity(), result.getData().getUrl(), new IPay.Callback() {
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
            public void onError(int errorCode, String msg) {
                showDialogOneButton(msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPayDialog != null) {
            // Hands only the last dialog from showPayDialog to its toNull method; earlier
            // instances were already replaced.
            mPayDialog.toNull();
        }
    }

    private void showPayDialog(int money) {
        // A new dialog is built for each tap. The listener is set before notifyData so that every
        // pay choice reaches the onPayDialogBy* callbacks below.
        mPayDialog = new PayDialog();
        mPayDialog.initPayDialog(getActivity());
        mPayDialog.show();
        mPayDialog.setOnActionClickListener(this);
        mPayDialog.notifyData(money, mMoneyType);
    }

    /**
     * @return 微信支付
     */
    private PayReq genPayReq(WeChatBean.AppPayReqContentData appPayReqContentData) {
        PayReq req = new PayReq();
        req.appId = appPayReqContentData.getAppid();
        LogUtil.d(TAG, "req.appId:" + req.appId);

        req.partnerId = appPayReqContentData.getPartnerid();
        LogUtil.d(TAG, "req.partnerId:" + req.partnerId);

        req.prepayId = appPayReqContentData.getPrepayid();
        LogUtil.d(TAG, "req.prepayId:" + req.prepayId);

        // Fixed package value the WeChat open SDK expects for app payments; the other fields are
        // copied unchanged from the server response.
        req.packageValue = "Sign=WXPay";
        LogUtil.d(TAG, "req.packageValue:" + req.packageValue);

        req.nonceStr = appPayReqContentData.getNoncestr();
        LogUtil.d(TAG, "req.nonceStr:" + req.nonceStr);

        req.timeStamp = appPayReqContentData.getTimestamp();
        LogUtil.d(TAG, "req.timeStamp:" + req.timeStamp);

        req.sign = appPayReqContentData.getSign();
        LogUtil.d(TAG, "req.sign:" + req.sign);

        return req;
    }

    private void sendPayReq(WeChatBean.AppPayReqContentData appPayReqContentData) {
        // Registering the app id from the response is required because msgApi was created without
        // one. The boolean from sendReq only says whether the request was handed to WeChat, and it
        // is logged and nothing more.
        msgApi.registerApp(appPayReqContentData.getAppid());

        PayReq req = genPayReq(appPayReqContentData);
        boolean sendReq = msgApi.sendReq(req);

        LogUtil.d(TAG, "sendReq:" + sendReq);
    }

    @Override
    public void onPayDialogDismiss() {

    }

    @Override
    public void onPayDialogByMonRes(String payWay, String payType, String payPsw) {

    }

    @Override
    public void onPayDialogByWl(String payWay, String payType, String payPsw) {
        // Each path forces its own code, "2" here and "1" / "0" for WeChat and Alipay, so
        // onChargeSucess can tell them apart.
        mPresenter.chargeCybData(getActivity(), "2", payPsw, payWay);
    }

    @Override
    public void onPayDialogByWx(String payWay, String payType, String payPsw) {
        // The payType argument from the dialog is ignored; the password and payWay pass straight
        // through to the presenter.
        mPresenter.chargeCybData(getActivity(), "1", payPsw, payWay);
    }

    @Override
    public void onPayDialogByAli(String payWay, String payType, String payPsw) {
        mPresenter.chargeCybData(getActivity(), "0", payPsw, payWay);
    }

    /**
     * Runs only because useEventBus returns true. Events with any other name are ignored, and the
     * named one closes the hosting activity.
     */
    @Subscribe
    public void onEventReceive(EventBusBean eventBusBean) {
        if ("wallet_charge_by_cash_success".equals(eventBusBean.getEventName())) {
            getActivity().finish();
        }
    }


}
