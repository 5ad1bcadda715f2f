/*
 * Shows a coupon bill's detail. onCreate sets up the title bar, binds the views and reads the
 * serial_number extra, then asks the presenter for that bill. The reply fills in the user name,
 * and a failure shows its message in a dialog. The presenter drives the loading dialog through
 * showLoading and hideLoading.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetCouponInfoReturnBean;
import com.teldevo.kuaitao.module.wallet.presenter.BillCouponDetailPresenter;
import com.teldevo.kuaitao.module.wallet.view.BillCouponDetailView;
import com.teldevo.kuaitao.myutil.ActivityUtil;

public class ActBillCouponDetail extends MvpActivity<BillCouponDetailView, BillCouponDetailPresenter> implements BillCouponDetailView {

    ImageView walletAvatarIV;
    TextView userNameTV;
    TextView mTvBillDetailPrice;
    LinearLayout mLlBillDetailContent;
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_bill_detail);

        // The title-bar back view is wired before binding and delegates to the base class
        // onBackClick.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("优惠券详情");
        ButterKnife.bind(this);
        getIntentExtra();
    }

    @Override
    protected BillCouponDetailPresenter createPresenter() {
        return new BillCouponDetailPresenter();
    }

    /**
     * With no extras the serial number stays null, and a missing key gives an empty string. In
     * both cases the request is still sent.
     */
    private void getIntentExtra() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            serial_number = args.getString("serial_number", "");
        }
        loadData(serial_number);
    }


    private void loadData(String serial_number) {//加载界面信息
        mPresenter.getBillDetailData(serial_number);
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onRefreshFinished(GetCouponInfoReturnBean result) {
        // Expects the reply to carry data, and only the user name is taken from it.
        GetCouponInfoReturnBean.DataBean mData = result.mData;
        userNameTV.setText(mData.mUsername);
    }

    @Override
    public void onRefreshFailure(String msg) {
        showDialogOneButton(msg);
    }

}
