/*
 * Shows the outcome of a payment from three string extras passed by start: the amount, a status of
 * "1" or "-1", and a pay type. onCreate reads the extras, and initView then formats the amount and
 * picks the success or failure layout. For a successful member payment it asks the presenter for
 * the membership times, which arrive later in onGetOpenVipTimeSuccess and reveal the date rows.
 * The one operating button finishes the screen after success, also closing MemberActivity and
 * opening IdentifyNotificationActivity for the auth type, or just closes it after failure.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.bean.resp.OpenVipTimeBean;
import com.teldevo.kuaitao.module.companyright.presenter.PayResultPresenter;
import com.teldevo.kuaitao.module.companyright.view.PayResultView;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;

public class PayResultActivity extends MvpActivity<PayResultView, PayResultPresenter> implements PayResultView {
    ImageView mIvPayResultStatus;//支付结果状态图标
    TextView mTvPayResultStatus;//支付结果状态
    TextView mTvPayResultMoney;//支付金额
    TextView mTvPayResultOperating;//重新支付/完成

    TextView tv_open_member_vip_time_01;//开通会员成功隐藏到期日期
    TextView tv_open_member_vip_time_02;//开通会员成功隐藏开通日期

    LinearLayout layout_open_member_success;//开通会员成功相关控件父布局
    TextView tv_open_member_vip_success;//开通会员成功提示

    /**
     * Starts as "0.00", but onCreate overwrites it with the extra, which may be null; initView
     * then normalises it.
     */
    private String payMoney = "0.00";
    private String payStatus;//"1"支付成功；"-1"支付失败;
    private String payType;//"1"会员主界面缴纳费用
    /**
     * Values compared against payType: payTypeMember shows the member success rows and requests
     * the times, and payTypeAuth routes to IdentifyNotificationActivity when the user completes.
     */
    public static String payTypeMember = "1", payTypeAuth = "2";

    /**
     * Puts the three values under the same keys onCreate reads back, so the key strings here and
     * there must match.
     */
    public static void start(Context context, String payMoney, String payStatus, String payType) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("payStatus", payStatus);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_pay_result, "支付结果");
        ButterKnife.bind(this);
        // All three extras are read before initView, which depends on each of them.
        payMoney = getIntent().getStringExtra("payMoney");
        payStatus = getIntent().getStringExtra("payStatus");
        payType = getIntent().getStringExtra("payType");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // A value without the currency sign gets "¥ " prepended, e.g. "12.50" becomes "¥ 12.50"; a
        // value already containing the sign is kept as it is.
        if (JudgeStringUtil.isHasData(payMoney)) {
            if (!payMoney.contains("¥")) {
                payMoney = "¥ " + payMoney;
            }
        }
        // Amounts that JudgeStringUtil treats as empty fall back to "¥ 0.0", so the amount text is
        // never blank.
        if (JudgeStringUtil.isEmpty(payMoney)) {
            payMoney = "¥ 0.0";
        }
        SpannableString payMoney_ = new SpannableString(payMoney);
        payMoney_.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPayResultMoney.setText(payMoney);

        // Only "1" and "-1" pick a layout; any other status leaves the layout's default views as
        // inflated.
        if (payStatus.equals("1")) {
            payResultSuccess();
        } else if (payStatus.equals("-1")) {
            payResultFailure();
        }
    }

    private void payResultSuccess() {
        mIvPayResultStatus.setSelected(true);
        mTvPayResultStatus.setText("支付成功");
        mTvPayResultOperating.setSelected(true);
        mTvPayResultOperating.setText("完成");
        // For member payments the date rows start INVISIBLE and become visible only in
        // onGetOpenVipTimeSuccess, once the presenter returns usable times.
        if (payType.equals(payTypeMember)) {
            tv_open_member_vip_success.setVisibility(View.VISIBLE);
            layout_open_member_success.setVisibility(View.VISIBLE);
            tv_open_member_vip_time_01.setVisibility(View.INVISIBLE);
            tv_open_member_vip_time_02.setVisibility(View.INVISIBLE);
            mPresenter.getOpenMemberVipTime();
        }else {
            tv_open_member_vip_success.setVisibility(View.INVISIBLE);
            layout_open_member_success.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the member rows whatever the pay type, so a failed member payment never shows the
     * success hint.
     */
    private void payResultFailure() {
        tv_open_member_vip_success.setVisibility(View.INVISIBLE);
        layout_open_member_success.setVisibility(View.INVISIBLE);
        mIvPayResultStatus.setSelected(false);
        mTvPayResultStatus.setText("支付失败");
        mTvPayResultOperating.setSelected(false);
        mTvPayResultOperating.setText("重新支付");
    }

    /**
     * Wired to tv_pay_result_operating by PayResultActivity_ViewBinding; the same button means
     * "完成" or "重新支付" depending on payStatus.
     */
    public void getViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_result_operating://重新支付/完成
                if (payStatus.equals("1")) {
                    // MemberActivity is closed on every successful payment, not only member ones,
                    // before the optional auth follow-up screen starts.
                    ActivityUtil.finishActivity(MemberActivity.class);//销毁会员主界面
                    if(payType.equals(payTypeAuth)){//执照认证缴纳费用
                        IdentifyNotificationActivity.start(PayResultActivity.this);
                    }
                    PayResultActivity.this.finish();
                } else if (payStatus.equals("-1")) {
                    finish();//关闭当前界面
                }
                break;
        }
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetBonusDetailSuccess(CreateQRCodeBean createQRCodeBean) {

    }

    @Override
    public void onGetBonusDetailFailure(String desc) {

    }

    @Override
    public void onGetOpenVipTimeSuccess(OpenVipTimeBean openVipTimeBean) {
        // Each date row is shown only when its value has data and does not start with "1970", e.g.
        // a due_time of "1970-01-01" keeps row 01 hidden. The two checks are independent, so one
        // date can appear without the other.
        if(openVipTimeBean!=null&&openVipTimeBean.getData()!=null){
            if(JudgeStringUtil.isHasData(openVipTimeBean.getData().getDue_time())&&!openVipTimeBean.getData().getDue_time().startsWith("1970")){
                tv_open_member_vip_time_01.setVisibility(View.VISIBLE);
                tv_open_member_vip_time_01.setText("到期日期：" + openVipTimeBean.getData().getDue_time());
            }
            if(JudgeStringUtil.isHasData(openVipTimeBean.getData().getOpening_time())&&!openVipTimeBean.getData().getOpening_time().startsWith("1970")){
                tv_open_member_vip_time_02.setVisibility(View.VISIBLE);
                tv_open_member_vip_time_02.setText("开通时间：" + openVipTimeBean.getData().getOpening_time());
            }
        }
    }

    @Override
    public void onGetOpenVipTimeFail(String desc) {

    }
}
