/*
 * Backs the scan-to-pay screen. It requests a payment QR code, saves a QR bitmap to the device's
 * pictures folder, and runs the balance, order-lookup, coin-payment and WeChat payment requests.
 * Each network method builds a fresh ApiService call with the OAuth token and secret from
 * UserController, hands it to the inherited getNetData, and forwards the result to ScanPayView
 * through an ApiObserver. The class keeps no state of its own between calls.
 */
package com.teldevo.kuaitao.module.drawerleft.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetOrderDataReturnBean;
import com.teldevo.kuaitao.bean.PayOrderCoinsReturnBean;
import com.teldevo.kuaitao.bean.QrcodeBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.drawerleft.view.ScanPayView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScanPayPresenter extends MvpPresenter<ScanPayView> {

    /**
     * 生成二维码
     */
    public void createLianwoQrcode(int qr_type, String orderId, String amount, String goods_name) {

        // Prefixes the user id with a fixed string and hashes it with MD5Utils.getMD5By32. The
        // hash, not the raw id, is what goes to the endpoint, ahead of qr_type, orderId, amount
        // and goods_name.
        String s = "QRCODE_SALT_PLACEHOLDER" + UserController.getUserId();
        s = MD5Utils.getMD5By32(s);

        getNetData(RetrofitManager
                        .get().create(ApiService.class).createLianwoQrcode(UserController.getOauthToken(), UserController
                        .getOauthTokenSecret(), s, qr_type, orderId, amount, goods_name),
                new ApiObserver<QrcodeBean>() {
                    @Override
                    public void onSuccess(QrcodeBean qrcodeBean) {
                        getView().onCreateLianwoQrcodeSuccess(qrcodeBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onCreateLianwoQrcodeFailure(msg);
                    }
                });

    }

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES;
        // mkdirs runs only when the folder is missing, and its result is not checked. If creation
        // fails, opening the stream below throws, and the save is reported as a failure.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names the file after the current time in milliseconds, so two saves within the same
        // millisecond write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(storePath, fileName);
        // Stays false unless compress returns true, so an exception while opening or writing ends
        // in onSaveQrcodeFailure.
        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes JPEG at quality 100. compress returns false if the bitmap cannot be written
            // to the stream.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast makes the new file show up in the gallery. It is sent
            // whenever no exception was thrown, even if compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle on both paths; a close error is only
            // logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // The file work runs on the calling thread, so the view hears the outcome only after
        // writing and closing have finished.
        if (isSuccess) {
            getView().onSaveQrcodeSuccess();
        } else {
            getView().onSaveQrcodeFailure();
        }
    }


    /**
     * "getAccountBalance()"
     *
     */
    public void getAccountBalanceInfo() {
        // Sends only the token and secret; the balance bean goes straight to
        // onAccountBalanceSuccess.
        getNetData(RetrofitManager
                        .get().create(ApiService.class)
                        .getAccountBalance(UserController.getOauthToken(), UserController
                                .getOauthTokenSecret()),
                new ApiObserver<AccountBalanceBean>() {

                    @Override
                    public void onSuccess(AccountBalanceBean accountBalanceBean) {
                        getView().onAccountBalanceSuccess(accountBalanceBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onCreateLianwoQrcodeFailure(msg);
                    }
                });
    }

    /**
     * 支付拉取微信
     */
    public void initWeChatData(Context context, final String method, String order_id) {

        // Unlike the PayOrderPresenter method of the same name, this one shows no loading message.
        // Both outcomes still hide loading, and method is echoed back with the WeChat data.
        getNetData(RetrofitManager
                        .get().create(ApiService.class)
                        .weChatPay(UserController.getOauthToken(), UserController
                                .getOauthTokenSecret(), method, order_id),
                new ApiObserver<WeChatBean>() {

                    @Override
                    public void onSuccess(WeChatBean weChatBean) {
                        getView().hideLoading();
                        getView().onChargeSucess(weChatBean, method);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onChargeError(msg);
                    }


                });
    }

    public void getOrderData(Context context, final String type, final String order_id) {
        // Loading is shown here but hidden in this class only on failure. On success,
        // onGetOrderData receives the order along with the caller's type and order_id.
        getView().showLoading(context.getString(R.string.go_to_we_chat_payment_page));

        getNetData(RetrofitManager
                        .get().create(ApiService.class).getOrderData(UserController
                                .getOauthToken(), UserController.getOauthTokenSecret(), order_id, UserController.getUserId()),
                new ApiObserver<GetOrderDataReturnBean>() {
                    @Override
                    public void onSuccess(GetOrderDataReturnBean getOrderDataReturnBean) {
                        getView().onGetOrderData(getOrderDataReturnBean, type, order_id);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onChargeError(msg);
                    }
                });
    }

    /**
     * "payOrderCoins()"
     *
     */
    public void payOrderCoins(String orderId, String amount, String coinType) {
        // orderId, amount and coinType go to the endpoint unchanged. On failure the view gets the
        // error code as well as the message.
        getNetData(RetrofitManager
                        .get().create(ApiService.class)
                        .payOrderCoins(UserController.getOauthToken(), UserController.getOauthTokenSecret(), orderId,
                                amount, coinType),
                new ApiObserver<PayOrderCoinsReturnBean>() {

                    @Override
                    public void onSuccess(PayOrderCoinsReturnBean payOrderCoinsReturnBean) {
                        getView().onPayOrderCoinsSuccess(payOrderCoinsReturnBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onPayOrderCoinsFailure(errorCode, msg);
                    }
                });
    }

    /**
     * "订单从微信卖出金融单"
     */
    public void payOrderWeChat(String orderId, final String type) {
        // Sends the order id, the payment type and the literal "android". type is echoed to
        // onChargeSucess so the view can match the result to the chosen method.
        getNetData(RetrofitManager
                        .get().create(ApiService.class).payOrderFromWeChatOut(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), orderId, type, "android"),
                new ApiObserver<WeChatBean>() {

                    @Override
                    public void onSuccess(WeChatBean weChatBean) {
                        getView().hideLoading();
                        getView().onChargeSucess(weChatBean, type);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onChargeError(msg);
                    }
                });
    }
}
