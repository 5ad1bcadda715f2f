package com.teldevo.kuaitao.module.moneyres.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CouponQrcodeResp;
import com.teldevo.kuaitao.module.moneyres.presenter.CouponSignSuccessPresenter;
import com.teldevo.kuaitao.module.moneyres.view.CouponSignSuccessView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.QRcode;
import com.teldevo.kuaitao.utils.StringUtils;

/**
 * 打卡成功：显示优惠券的核销二维码，商家扫码后核销；回到本页时重新查询，已核销的显示核销时间
 */
public class CouponSignSuccessActivity extends MvpActivity<CouponSignSuccessView, CouponSignSuccessPresenter>
        implements CouponSignSuccessView {

    private static final String BONUS_CODE = "bonus_code";

    private ImageView iv_store_avatar;
    private TextView tv_store_name;
    private ImageView iv_user_avatar;
    private TextView tv_user_name;
    private ImageView iv_coupon_qrcode;
    private TextView tv_coupon_code;
    private TextView tv_coupon_status;

    private String bonusCode;

    public static void start(Context context, String bonusCode) {
        Intent intent = new Intent(context, CouponSignSuccessActivity.class);
        intent.putExtra(BONUS_CODE, bonusCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_coupon_sign_success);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("打卡成功");
        iv_store_avatar = findViewById(R.id.iv_store_avatar);
        tv_store_name = findViewById(R.id.tv_store_name);
        iv_user_avatar = findViewById(R.id.iv_user_avatar);
        tv_user_name = findViewById(R.id.tv_user_name);
        iv_coupon_qrcode = findViewById(R.id.iv_coupon_qrcode);
        tv_coupon_code = findViewById(R.id.tv_coupon_code);
        tv_coupon_status = findViewById(R.id.tv_coupon_status);
        bonusCode = getIntent().getStringExtra(BONUS_CODE);
        // The dialog is shown but onCreate carries on; onResume then skips the request because
        // bonusCode is empty.
        if (StringUtils.isEmpty(bonusCode)) {
            showDialogOneButton("没有获取到相关数据", true);
        }
    }

    @Override
    protected void onResume() {
        // Queries on every resume, so coming back after the merchant scans shows the used status.
        super.onResume();
        if (!StringUtils.isEmpty(bonusCode)) {
            mPresenter.createCouponQrcode(bonusCode);
        }
    }

    @Override
    protected CouponSignSuccessPresenter createPresenter() {
        return new CouponSignSuccessPresenter();
    }

    @Override
    public void onCreateCouponQrcodeSuccess(CouponQrcodeResp resp) {
        // A null response or null data shows the refresh dialog instead of filling the views
        // partly.
        if (resp == null || resp.data == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui), true);
            return;
        }
        CouponQrcodeResp.DataBean data = resp.data;
        if (data.store != null) {
            MyFunc.displayImage(data.store.avatar, iv_store_avatar);
            tv_store_name.setText(StringUtils.isEmptyValue(data.store.uname));
        }
        if (data.user != null) {
            MyFunc.displayImage(data.user.avatar, iv_user_avatar);
            tv_user_name.setText(StringUtils.isEmptyValue(data.user.uname));
        }
        tv_coupon_code.setText("券码：" + StringUtils.isEmptyValue(data.couponCode));
        // Only the exact "Y" status counts as used. Any other value, including null, shows the QR
        // code.
        if ("Y".equals(data.status)) {
            // Hiding the code keeps a used coupon from being shown for another scan.
            iv_coupon_qrcode.setVisibility(View.GONE);
            tv_coupon_status.setText("已核销，核销时间：" + StringUtils.isEmptyValue(data.useTime));
        } else {
            tv_coupon_status.setText("请向商家出示二维码进行核销");
            try {
                // Bitmap size in pixels, taken from the dp_223 dimension.
                int size = getResources().getDimensionPixelOffset(R.dimen.dp_223);
                Bitmap bitmap = QRcode.createCode(data.url, size, BarcodeFormat.QR_CODE);
                iv_coupon_qrcode.setImageBitmap(bitmap);
                // Made visible again because an earlier resume may have hidden it.
                iv_coupon_qrcode.setVisibility(View.VISIBLE);
            } catch (WriterException | IllegalArgumentException e) {
                e.printStackTrace();
                showDialogOneButton("二维码生成失败");
            }
        }
    }

    @Override
    public void onCreateCouponQrcodeFailure(int code, String msg) {
        showDialogOneButton(msg, true);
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
