/*
 * Result screen shown after a payment, check-in or write-off. It shows the amount, the time and a
 * status chosen by resultType. start puts the price, time, trade number and type into the intent,
 * onCreate reads them, and initView fills the bound views. The complete button opens MainActivity
 * and closes this screen.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.module.companyright.presenter.PayResultPresenter;
import com.teldevo.kuaitao.module.companyright.view.PayResultView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.StringUtils;

public class RedEnvelopesSendSuccessNormberActivity extends MvpActivity<PayResultView, PayResultPresenter> {
// 现金红包支付成功页面

    @BindView(R.id.act_pay_success_money)
    TextView act_pay_success_money;
    @BindView(R.id.act_pay_success_date)
    TextView act_pay_success_date;
    @BindView(R.id.act_pay_success_complete)
    TextView act_pay_success_complete;
    @BindView(R.id.iv_payment_successful)
    ImageView iv_payment_successful;
    @BindView(R.id.tv_payment_status)
    TextView tv_payment_status;
    @BindView(R.id.charge_time)
    TextView chargeTimeTV;

    private String price;
    private String nowTime;
    private String out_trade_no;
    private int resultType = 0;

    public static void start(Context context, String nowTime, String price, String out_trade_no, int resultType) {
        Intent intent = new Intent(context, RedEnvelopesSendSuccessNormberActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("nowTime", nowTime);
        intent.putExtra("out_trade_no", out_trade_no);
        intent.putExtra("resultType", resultType);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.act_recharge_results,"操作结果");
        // The base title bar is hidden on this layout.
        mTitleBar.setVisibility(View.GONE);
        price = getIntent().getStringExtra("price");
        nowTime = getIntent().getStringExtra("nowTime");
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        // Defaults to 0, the payment-success case, when the extra is missing.
        resultType = getIntent().getIntExtra("resultType", 0);
        initView();
    }

    private void initView() {

        act_pay_success_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes this one so back does not return to the
                // result.
                ViewUtils.forbidDoubleClick(v);
                MainActivity.start(RedEnvelopesSendSuccessNormberActivity.this);
                finish();
            }
        });
        // The unit replacement runs only when price has data, so an empty or missing price reaches
        // retainTwoPlaces unchanged.
        if (JudgeStringUtil.isHasData(price)) {
            price = FormatUtil.replaceRMBUnit(price);
        }
        act_pay_success_money.setText(FormatUtil.retainTwoPlaces(price));
        act_pay_success_date.setText(StringUtils.isEmptyValue(nowTime));

        // Only 0, 1 and 2 change the views; any other value leaves the layout's own icon and
        // texts.
        if (resultType == 0) {
            //支付成功
            iv_payment_successful.setImageResource(R.drawable.icon_successful_pay);
            tv_payment_status.setText("支付成功");
            chargeTimeTV.setText("支付时间：");
        } else if (resultType == 1) {
            //打卡成功
            iv_payment_successful.setImageResource(R.drawable.icon_successful_daka);
            tv_payment_status.setText("打卡成功");
            chargeTimeTV.setText("打卡时间：");
        } else if (resultType == 2) {
            //核销成功
            iv_payment_successful.setImageResource(R.drawable.icon_successful_daka);
            tv_payment_status.setText("核销成功");
            chargeTimeTV.setText("核销时间：");
        }
    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    /**
     * Loading callbacks do nothing on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

}
