package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B6 the sending result (RedEnvelopesSendsuccessActivity) and B7 the operation result screen. */
public class SendResultJobsTest extends ServerTestCase {

    /** A 1×1 PNG: the sender's avatar, which the QR code carries as its logo. */
    private static final String AVATAR_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void qrEnvelopeResultShowsItsCodeAndSavesItAsPicture() {
        Row me = merchantWithAvatar();
        RedEnvelopesSendsuccessActivity act = result("3", "1", qrEnvelope(me));
        click(act, R.id.iv_send_success_save);
        assertEquals("二维码正在生成中", dialogText());

        waitForCode(act);
        assertEquals(me.str("uname") + "的红包二维码", text(act, R.id.tv_send_success_nicknamee));
        assertEquals("10.00 扣取优惠券余额：10.00元", text(act, R.id.tv_red_envelop_money) + " " + text(act, R.id.tv_send_success_total));
        click(act, R.id.iv_send_success_save);
        assertEquals("保存成功", dialogText());
        String[] saved = new File(MyConstant.DOWNLOAD_DIR).list((dir, name) -> name.startsWith("lianwo_img_qr_code_"));
        assertEquals(1, saved.length);
    }

    @Test
    public void qrEnvelopeOfSenderWithoutAvatarStillShowsItsCode() {
        Row me = merchantWithAvatar().set("avatar", "");
        waitForCode(result("3", "1", qrEnvelope(me)));
    }

    @Test
    public void couponResultShowsAmountSendTimeAndCountdown() {
        loginNewUser();
        RedEnvelopesSendsuccessActivity act = result("4", "0", null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_send_success_red_envelopes).getVisibility());
        assertEquals("10.00 发送时间：2024-05-01 10:00:00", text(act, R.id.tv_pay_result_money) + " "
                + text(act, R.id.tv_send_success_sending_time));
        assertEquals("24:00:00", text(act, R.id.tv_send_success_limit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("23:59:58", text(act, R.id.tv_send_success_limit));
        click(act, R.id.tv_pay_result_operating);
        assertTrue(act.isFinishing());
    }

    @Test
    public void paymentResultShowsAmountAndTimeThenReturnsToMainScreen() {
        loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesSendSuccessNormberActivity.class)
                .putExtra("price", "¥10").putExtra("nowTime", "2024-05-01 10:00:00").putExtra("out_trade_no", "HB1")
                .putExtra("resultType", 0);
        RedEnvelopesSendSuccessNormberActivity act =
                Robolectric.buildActivity(RedEnvelopesSendSuccessNormberActivity.class, intent).setup().get();
        assertEquals("支付成功 10.00 支付时间： 2024-05-01 10:00:00", text(act, R.id.tv_payment_status) + " "
                + text(act, R.id.act_pay_success_money) + " " + text(act, R.id.chargeTimeTV) + " "
                + text(act, R.id.act_pay_success_date));
        click(act, R.id.act_pay_success_complete);
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /** This merchant sends a QR envelope of 10.00 in 2 shares from pocket money; returns its trade number. */
    private static String qrEnvelope(Row me) {
        return post("Bonus", "sendCashBonusOrCoupon", "oauth_token", me.str("oauth_token"), "oauth_token_secret",
                me.str("oauth_token_secret"), "bonus_type", "1", "bonusmany", "2", "bonusmoney", "5.0", "money_type", "4",
                "expire_time", "", "bonusmsg", "恭喜发财，万事如意", "address", "文三路90号", "pay_type", "3",
                "ppwd", MD5Utils.getMd5ByThree("123456"), "is_qrcode", "1")
                .getAsJsonObject("data").get("out_trade_no").getAsString();
    }

    private static void waitForCode(Activity act) {
        waitFor(() -> { // the code is drawn off the main thread and shown 200 ms later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) act.findViewById(R.id.iv_qrcode)).getDrawable() != null;
        });
    }

    /** The result screen with the extras the send panel gives it for 10.00 in 2 shares. */
    private static RedEnvelopesSendsuccessActivity result(String payType, String isQrcode, String outTradeNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesSendsuccessActivity.class)
                .putExtra("NOW_TIME", "2024-05-01 10:00:00").putExtra("PAYMENT_AMOUNT", "10.00")
                .putExtra("PAYTYPE", payType).putExtra("MNUMS", "2").putExtra("IS_QRCODE", isQrcode)
                .putExtra("OUT_TRADE_NO", outTradeNo);
        return Robolectric.buildActivity(RedEnvelopesSendsuccessActivity.class, intent).setup().get();
    }

    /** A logged-in certified merchant with 100.00, pay password 123456 and an uploaded avatar. */
    private static Row merchantWithAvatar() {
        Row me = loginNewUser().set("audit_status", 3).set("is_exp", "2").set("coupon", new BigDecimal("100"));
        String ppwd = MD5Utils.getMd5ByThree("123456");
        post("Bonus", "configMyppwd", "oauth_token", me.str("oauth_token"), "oauth_token_secret",
                me.str("oauth_token_secret"), "type", "forgot_ppwd", "password", ppwd, "confirm_password", ppwd);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("0", "avatar.png", RequestBody.create(MediaType.parse("image/png"),
                        Base64.decode(AVATAR_PNG, Base64.DEFAULT))).build();
        Request upload = new Request.Builder().url(server().baseUrl() + "api.php?mod=Oauth&act=register_upload_avatar")
                .post(body).build();
        try (okhttp3.Response reply = new OkHttpClient().newCall(upload).execute()) {
            String url = com.google.gson.JsonParser.parseString(reply.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("fullpicurl").getAsString();
            return me.set("avatar", url);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString();
    }

    private static void click(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
