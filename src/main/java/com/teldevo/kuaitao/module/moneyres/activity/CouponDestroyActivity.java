package com.teldevo.kuaitao.module.moneyres.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendSuccessNormberActivity;
import com.teldevo.kuaitao.module.moneyres.presenter.CouponDestroyPresenter;
import com.teldevo.kuaitao.module.moneyres.view.CouponDestroyView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.utils.TimeUtils;

/**
 * 核销优惠券：商家扫描用户的核销二维码后，确认优惠券信息并输入消费金额完成核销
 */
public class CouponDestroyActivity extends MvpActivity<CouponDestroyView, CouponDestroyPresenter> implements CouponDestroyView {

    private static final String COUPON_SIGN_DATA = "coupon_sign_data";

    private CouponSignReturnBean.DataBean mData;
    private EditText et_buy_money;

    /**
     * Only the inner mData is sent. A null bean sends a null extra, which onCreate reports with a
     * dialog.
     */
    public static void start(Activity activity, CouponSignReturnBean bean) {
        Intent intent = new Intent(activity, CouponDestroyActivity.class);
        intent.putExtra(COUPON_SIGN_DATA, bean == null ? null : bean.mData);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_coupon_destroy);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("核销优惠券");
        // Read back with getSerializableExtra, so DataBean travels in the Intent as a
        // Serializable.
        mData = (CouponSignReturnBean.DataBean) getIntent().getSerializableExtra(COUPON_SIGN_DATA);
        // Without data, return before any view lookup or click listener is set, so the confirm
        // button does nothing.
        if (mData == null) {
            showDialogOneButton("没有获取到相关数据", true);
            return;
        }
        et_buy_money = findViewById(R.id.et_buy_money);
        // With no mUserinfo, the avatar and name keep their layout defaults.
        if (mData.mUserinfo != null) {
            MyFunc.displayImage(mData.mUserinfo.mAvatar, (ImageView) findViewById(R.id.iv_user_avatar));
            ((TextView) findViewById(R.id.tv_user_name)).setText(StringUtils.isEmptyValue(mData.mUserinfo.mUname));
        }
        ((TextView) findViewById(R.id.tv_bonus_money)).setText("¥ " + DecimalFormatUtil.keep2Decimal(mData.mBonusMoney));
        ((TextView) findViewById(R.id.tv_bonus_msg)).setText(StringUtils.isEmptyValue(mData.mBonusMsg));
        LinearLayout llDataList = findViewById(R.id.ll_data_list);
        if (JudgeArrayUtil.isHasData(mData.mDataList)) {
            for (CouponSignReturnBean.DataBean.DataListBean item : mData.mDataList) {
                // Inflated with attachToRoot false so the row gets llDataList's layout params,
                // then added explicitly below.
                View row = LayoutInflater.from(this).inflate(R.layout.item_coupon_destroy_info, llDataList, false);
                ((TextView) row.findViewById(R.id.tv_info_title)).setText(StringUtils.isEmptyValue(item.mTitle));
                ((TextView) row.findViewById(R.id.tv_info_content)).setText(StringUtils.isEmptyValue(item.mContent));
                llDataList.addView(row);
            }
        }
        findViewById(R.id.tv_coupon_destroy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                String buyMoney = et_buy_money.getText().toString().trim();
                // Only emptiness is checked. The trimmed text is sent as entered, and any
                // rejection comes back through onSignInFailure.
                if (StringUtils.isEmpty(buyMoney)) {
                    showDialogOneButton("请输入消费金额");
                    return;
                }
                mPresenter.signIn(mData.mToUid, mData.mBonusCode, buyMoney);
            }
        });
    }

    @Override
    protected CouponDestroyPresenter createPresenter() {
        return new CouponDestroyPresenter();
    }

    @Override
    public void onSignInSuccess(CommonResp commonResp) {
        // The current time is recorded as the redemption time, and the amount passed is the
        // coupon's mBonusMoney, not the entered spend.
        RedEnvelopesSendSuccessNormberActivity.start(this, TimeUtils.getNowString(), mData.mBonusMoney, mData.mBonusCode, 2);
        // Finish so Back from the result screen does not reopen this form.
        finish();
    }

    @Override
    public void onSignInFailure(int code, String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
