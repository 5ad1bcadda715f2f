package com.teldevo.kuaitao.module.moneyres.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendSuccessNormberActivity;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CouponDestroyJobsTest extends DiscoverTestBase {

    /**
     * Set by open(); waitStarted checks what this screen started, and a second open() replaces it.
     */
    private CouponDestroyActivity redeem;

    /**
     * The merchant (logged in) has scanned the customer's 8.00 coupon code: the answer the scan got, as the
     * app parses it.
     */
    private static CouponSignReturnBean scannedCoupon(Row shop, Row customer) {
        // The code is made on the customer's side; its url is then fed to the merchant's scan.
        String url = as(customer, "Qrcode", "createLianwoQrcode", "lianwo_qrcode_key", "k", "type", "3",
                "bonus_code", coupon(shop, customer, "8")).getAsJsonObject("data").get("url").getAsString();
        // From here the scan and the redeem screen run as the merchant.
        loginAs(shop);
        // The first 19 characters of the url are dropped and the rest is sent as info_key.
        return new Gson().fromJson(as(shop, "Qrcode", "userOrderInfo", "info_key", url.substring(19),
                "lianwo_qrcode_key", MD5Utils.getMD5By32("YOUR_SIGN_SALT" + shop.id())), CouponSignReturnBean.class);
    }

    /** Opens the redeem screen as the scan does, and types the customer's spend. */
    private View open(CouponSignReturnBean bean, String spend) {
        // A bare activity calls start() so the real launch intent is built and then replayed.
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        CouponDestroyActivity.start(scanner, bean);
        redeem = Robolectric.buildActivity(CouponDestroyActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        View screen = redeem.getWindow().getDecorView();
        // Null leaves the spend field empty.
        if (spend != null) {
            ((EditText) screen.findViewById(R.id.et_buy_money)).setText(spend);
        }
        return screen;
    }

    @Test
    public void redeemingScannedCouponWithSpendShowsSuccess() {
        Row shop = merchant("火锅店");
        Row customer = newUser();
        View screen = open(scannedCoupon(shop, customer), "50");
        assertNotNull(find(screen, customer.str("uname")));
        assertNotNull(find(screen, "¥ 8.00"));
        tap(screen.findViewById(R.id.tv_coupon_destroy));
        Intent done = waitStarted(redeem, RedEnvelopesSendSuccessNormberActivity.class);
        assertEquals("8.00", done.getStringExtra("price"));
        // The server recorded the redeem with the typed spend, kept with two decimals.
        Row grab = server().table("grabs").first("uid", customer.id());
        assertEquals("1", grab.str("status"));
        assertEquals("50.00", grab.money("buy_money").toPlainString());
    }

    @Test
    public void redeemingWithoutSpendAsksForIt() {
        View screen = open(scannedCoupon(merchant("烤鸭店"), newUser()), null);
        tap(screen.findViewById(R.id.tv_coupon_destroy));
        // An empty spend is refused before any request, so the tip is there at once.
        assertEquals("请输入消费金额", dialogText());
    }

    @Test
    public void spendBelowCouponIsRefused() {
        View screen = open(scannedCoupon(merchant("粥铺"), newUser()), "5");
        tap(screen.findViewById(R.id.tv_coupon_destroy));
        // This refusal arrives later than the empty-spend one, hence waitFor.
        waitFor(() -> "消费金额不能小于优惠券金额".equals(dialogText()));
    }

    @Test
    public void couponCannotBeRedeemedTwice() {
        CouponSignReturnBean bean = scannedCoupon(merchant("米线店"), newUser());
        tap(open(bean, "20").findViewById(R.id.tv_coupon_destroy));
        waitStarted(redeem, RedEnvelopesSendSuccessNormberActivity.class);
        // The same bean is redeemed again on a fresh screen; the refusal comes after the request.
        tap(open(bean, "20").findViewById(R.id.tv_coupon_destroy));
        waitFor(() -> "该优惠券已核销".equals(dialogText()));
    }

    @Test
    public void scanWithoutCouponDataSaysNothingFound() {
        loginNewUser();
        // An empty bean is a scan that carried no coupon data.
        open(new CouponSignReturnBean(), null);
        assertEquals("没有获取到相关数据", dialogText());
    }
}
