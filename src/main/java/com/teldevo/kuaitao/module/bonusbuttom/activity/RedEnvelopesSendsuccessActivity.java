/*
 * Shows the result screen after a red envelope payment: the amount, a line that depends on the
 * payment type, a 24-hour countdown, and either a red envelope panel or a QR code panel, chosen by
 * the is_qrcode extra. start packs six string extras, which onCreate reads back before ButterKnife
 * binds the views and initView fills them. When an order number is present, initData asks the
 * presenter for the bonus code. The success callback, onGetBonusDetailSuccess, draws the QR code
 * on a worker thread and posts to mHandler, which shows the bitmap and sets isExistQRCode. The
 * save button writes a screenshot only once that flag is set.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.bean.resp.OpenVipTimeBean;
import com.teldevo.kuaitao.module.companyright.presenter.PayResultPresenter;
import com.teldevo.kuaitao.module.companyright.view.PayResultView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.QRcode;
import com.teldevo.kuaitao.utils.ScreenShot;
import com.teldevo.kuaitao.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

public class RedEnvelopesSendsuccessActivity extends MvpActivity<PayResultView, PayResultPresenter>
        implements PayResultView {

    ImageView mIvPayResultStatus;   //支付结果图标
    TextView mTvPayResultStatus;    //支付结果状态
    TextView mTvPayResultMoney; //金额
    TextView mTvPayResultOperating; //操作按钮
    TextView mTvSendSuccessTotal;   //支付金额
    TextView mTvSendSuccessFunction;    //当前状态
    TextView mTvSendSuccessNicknamee;   //昵称
    TextView mTvSendSuccessDescribe;    //描述
    ImageView mIvQrcode;    //二维码
    CountdownView mTvSendSuccesslimit;  //支付时间限制
    TextView mTvSendSuccessSendingTime; //发送时间
    TextView mIvSendSuccessSave;    //保存按钮
    LinearLayout mLlSendSuccessRedEnvelopes;    //红包话术
    LinearLayout mRlSendSuccessQrcode;  //二维码视图
    TextView mTvRedEnvelopMoney;    //红包金额
    ImageView mDialogPayCloseIv;
    ImageView mIvLogo;
    LinearLayout mLlRedCenper;

    /**
     * Latest bonus result, kept so the worker thread in onGetBonusDetailSuccess can read the
     * avatar and the bonus code.
     */
    private CreateQRCodeBean qrCodeBean;
    /**
     * Written by the worker thread and read by mHandler on the main thread after the delayed
     * message arrives.
     */
    private Bitmap barCodeBitmap = null;
    /**
     * Set to true only in mHandler.handleMessage. Until then the save button shows a waiting
     * dialog instead of saving.
     */
    private Boolean isExistQRCode = false;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper. For that reason the worker thread posts here instead of touching the
     * ImageView itself.
     */
    private mHandler mhandler = new mHandler(this);
    /**
     * Static and holding only a weak reference, so a pending delayed message does not keep a
     * finished activity alive. If the activity has already been collected, the message is dropped.
     */
    private static class mHandler extends Handler {
        
        private final WeakReference<RedEnvelopesSendsuccessActivity> mActivity;

        public mHandler(RedEnvelopesSendsuccessActivity activity) {
            mActivity = new WeakReference<RedEnvelopesSendsuccessActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RedEnvelopesSendsuccessActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            activity.isExistQRCode=true;
            activity.mIvQrcode.setImageBitmap(activity.barCodeBitmap);
            // Removes the image view's background resource now that the bitmap is shown.
            activity.mIvQrcode.setBackgroundResource(0);
        }
    }


    //图片名称 时间戳
    private String fileName = "lianwo_img_qr_code_" + System.currentTimeMillis() + ".jpg";

    private String now_time, paytype, payment_amount,mNums,is_qrcode,out_trade_no; //支付结果

    /**
     * Every extra is a string, and each key here must match the one read in onCreate.
     */
    public static void start(Context context, String now_time, String payment_amount,
                             String paytype,
                             String mNums,
                             String is_qrcode,
                             String out_trade_no) {
        Intent intent = new Intent(context, RedEnvelopesSendsuccessActivity.class);
        intent.putExtra("NOW_TIME", now_time);
        intent.putExtra("PAYMENT_AMOUNT", payment_amount);
        intent.putExtra("PAYTYPE", paytype);
        intent.putExtra("MNUMS",mNums);
        intent.putExtra("IS_QRCODE",is_qrcode);
        intent.putExtra("OUT_TRADE_NO",out_trade_no);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_red_envelopes_send_success, "支付结果");//设置布局
        mTitleBar.setVisibility(View.GONE);
        // The extras are read before initView, which uses paytype, payment_amount, is_qrcode and
        // now_time directly.
        now_time = getIntent().getStringExtra("NOW_TIME");
        payment_amount = getIntent().getStringExtra("PAYMENT_AMOUNT");
        paytype = getIntent().getStringExtra("PAYTYPE");
        mNums = getIntent().getStringExtra("MNUMS");
        is_qrcode=getIntent().getStringExtra("IS_QRCODE");
        out_trade_no=getIntent().getStringExtra("OUT_TRADE_NO");
        // Binding must follow setContentView so the required views exist, and must come before
        // initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Fills the static parts of the screen from the intent extras alone. The QR code comes later,
     * from initData.
     */
    private void initView() {
        mTvPayResultMoney.setText(String.format("%s", payment_amount));
        String keep2Decimal=DecimalFormatUtil.keep2Decimal(payment_amount);
        keep2Decimal= StringUtils.isEmptyValue(keep2Decimal);
        mTvRedEnvelopMoney.setText(keep2Decimal);
        // Types 0 and 1 show a service-fee line with the formatted amount. Types 2 and 3 show a
        // coupon-balance line with the raw amount. Any other type leaves the layout's own text in
        // place.
        if(paytype.equals("0")){
            mTvSendSuccessTotal.setText(String.format("已支付服务费：%s元",keep2Decimal));
        }else if(paytype.equals("1")){
            mTvSendSuccessTotal.setText(String.format("已支付服务费：%s元",keep2Decimal));
        }else if(paytype.equals("2")){
            mTvSendSuccessTotal.setText(String.format("扣取优惠券余额：%s元",payment_amount));
        }else if(paytype.equals("3")){
            mTvSendSuccessTotal.setText(String.format("扣取优惠券余额：%s元",payment_amount));
        }

        // An empty flag or "0" shows the red envelope panel. Any other value, such as "1", hides
        // it and shows the QR code panel instead.
        if(JudgeStringUtil.isEmpty(is_qrcode)||is_qrcode.equals("0")){
            mLlSendSuccessRedEnvelopes.setVisibility(View.VISIBLE);
            mRlSendSuccessQrcode.setVisibility(View.GONE);
        }else {
            fullScreenStatusBarTransparent(false);
            mLlSendSuccessRedEnvelopes.setVisibility(View.GONE);
            mRlSendSuccessQrcode.setVisibility(View.VISIBLE);
        }
        mTvSendSuccessSendingTime.setText(String.format("发送时间：%s", now_time));
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, a 24-hour countdown that starts when the screen
        // opens, not from now_time.
        mTvSendSuccesslimit.start(24 * 60 * 60 * 1000L);  //设置倒计时

    }

    /**
     * One click handler, wired to three views by the binding class, branches on the view id. The
     * operating button and the close icon both just finish the screen.
     */
    public void getViewClick(View v) {
        if (v.getId() == R.id.tv_pay_result_operating) {
            finish();
        }
        if (v.getId() == R.id.iv_send_success_save) { //保存
            // The flag stops a save before the QR bitmap has been shown.
            if(isExistQRCode){
                saveImageToGallery();
            }else {
                showDialogOneButton("二维码正在生成中");
            }
        }
        if (v.getId()==R.id.DialogPay_CloseIv){
            finish();
        }
    }

    /**
     * Without an order number no request is made, so no QR code is drawn and the save button keeps
     * showing the waiting dialog.
     */
    private void initData() {
        if(!StringUtils.isEmpty(out_trade_no)){
            mPresenter.getBonusCode(out_trade_no);
        }
    }


    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    /**
     * These PayResultView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onGetOpenVipTimeSuccess(OpenVipTimeBean bean) {

    }

    @Override
    public void onGetOpenVipTimeFail(String msg) {

    }


    /**
     * Sets the avatar and nickname at once, then builds the QR bitmap on a new thread, because
     * Glide's blocking get is not allowed on the main thread.
     */
    @Override
    public void onGetBonusDetailSuccess(final CreateQRCodeBean bean) {
        qrCodeBean=bean;
        MyFunc.displayImage(bean.getData().getUser().getAvatar(),mIvLogo);
        String qrcode_nickname = getResources().getString(R.string.qrcode_nickname);
        qrcode_nickname= String.format(qrcode_nickname,bean.getData().getUser().getUname());
        mTvSendSuccessNicknamee.setText(qrcode_nickname);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The width is the dp_223 dimension in pixels, so the code's size follows
                    // screen density.
                    int qr_code_width=getResources().getDimensionPixelOffset(R.dimen.dp_223);
                    Bitmap logo = null;
                    try {
                        logo = Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(qrCodeBean.getData().getUser().getAvatar())
                                .fitCenter()
                                .submit()
                                .get();
                    } catch (ExecutionException e) {
                        // Without the avatar the code is drawn with no logo.
                        e.printStackTrace();
                    }
                    // Encodes BASE_API, then the fixed scheme text, then the bonus code. logo may
                    // still be null here.
                    barCodeBitmap=QRcode.createCode(UrlConstant.BASE_API+"__lianwoUser://bonus"+qrCodeBean.getData().getBonus_code(),logo,qr_code_width,BarcodeFormat.QR_CODE);

                    // The 200 ms delay only postpones the display; an interruption or a failed
                    // drawing skips this send, so the code never shows and saving stays blocked.
                    mhandler.sendEmptyMessageDelayed(0,200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (WriterException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Shows the presenter's message in a one-button dialog. The QR panel stays empty.
     */
    @Override
    public void onGetBonusDetailFailure(String message) {
        showDialogOneButton(message);
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    //保存二维码
    public void saveImageToGallery() {
        //文件夹名称
        String dirs = MyConstant.DOWNLOAD_DIR;
        // mkdir creates only the last folder level, so the parent of DOWNLOAD_DIR must already
        // exist.
        File folderFile = new File(dirs);
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        //文件名称
        File imageFile = new File(folderFile, fileName);
        try {
            // fileName is fixed when the activity is created, so repeated saves on one screen
            // write to the same file.
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The saved image is a screenshot of the whole activity, not just barCodeBitmap, so it
            // holds whatever the screen shows at that moment.
            Bitmap bitmap = ScreenShot.takeScreenShot(RedEnvelopesSendsuccessActivity.this);
            // Uses JPEG at quality 100. The boolean returned by compress decides which dialog
            // appears below.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(imageFile);
            //保存相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (!isSuccess) {
                showDialogOneButton("图片保存失败");
            } else {
                showDialogOneButton("保存成功",true);
            }
        } catch (IOException e) {
            // An IOException, for example when the file cannot be opened, is only logged, and no
            // dialog appears.
            e.printStackTrace();
        }
    }

}
