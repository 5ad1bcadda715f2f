package com.teldevo.kuaitao.module.moneyres.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.moneyres.CouponTestCase;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Paying a bill at the shop with a coupon (ActConfirmationPayment and its pay sheet). */
public class PayWithCouponJobsTest extends CouponTestCase {

    private ActivityController<ActConfirmationPayment> controller;
    /**
     * Set by open() for the server checks each test makes.
     */
    private Row user;
    private Row shop;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void payingTheRestFromTheWalletUsesTheCoupon() {
        ActConfirmationPayment pay = open();
        assertEquals("老王面馆", ((TextView) pay.findViewById(R.id.act_confir_pay_tital)).getText().toString());
        assertEquals("5.00元", ((TextView) pay.findViewById(R.id.act_confir_pay_discount)).getText().toString());
        Dialog sheet = confirm(pay, "60");
        // 60 spent minus the 5.00 coupon leaves 55.00 to pay.
        assertEquals("¥55.00", ((TextView) sheet.findViewById(R.id.DialogPay_AmountTv)).getText().toString());
        typeOnPayKeyboard(sheet, "123456");
        waitFor(() -> "零钱支付成功".equals(latestTip()));
        assertEquals("1", server().table("grabs").first("uid", user.id()).str("status"));
        // The wallet drops from 100 to 45 (100 − 55), and the shop's ubank gains the 55.
        assertEquals(new BigDecimal("45.00"), server().users().get(user.id()).money("coupon"));
        assertEquals(new BigDecimal("55.00"), server().users().get(shop.id()).money("ubank"));
    }

    @Test
    public void wrongPayPasswordOffersRetryOrForgotten() {
        ActConfirmationPayment pay = open();
        typeOnPayKeyboard(confirm(pay, "60"), "654321");
        waitFor(() -> "密码不正确".equals(latestTip()));
        // Cancel on the wrong-password tip leads to the forgot-pay-password screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Intent forgot = shadowOf(pay).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("forgot_pay_password", forgot.getStringExtra("verifyCodeType"));
        // A failed payment leaves the coupon unused.
        assertEquals("0", server().table("grabs").first("uid", user.id()).str("status"));
    }

    /**
     * The sheet that notifyData(amount, "4") opens keeps its pay-type choice hidden, so the test enters where its
     * Alipay and WeChat confirm buttons call the screen: each order is handed to the outside app and stays unpaid.
     */
    @Test
    public void payingByAlipayOrWeChatHandsTheOrderToTheirApp() {
        ActConfirmationPayment pay = open();
        confirm(pay, "60");
        // Waits until the Alipay order exists and its number is cached under PAY_OUT_TRADE_NO.
        pay.onPayDialogByAli("", "0", "55.00");
        waitFor(() -> order("0") != null && order("0").str("order_no").equals(ACache.get(pay).getAsString("PAY_OUT_TRADE_NO")));
        // PAYTYPE "1" is cached once the WeChat request has answered.
        pay.onPayDialogByWx("", "1", "55.00");
        waitFor(() -> "1".equals(ACache.get(pay).getAsString("PAYTYPE")));
        Row wechat = order("1");
        assertEquals(new BigDecimal("55.00"), wechat.money("money"));
        // Neither order is paid, and the coupon and wallet stay as they were.
        assertFalse(wechat.flag("paid"));
        assertEquals("0", server().table("grabs").first("uid", user.id()).str("status"));
        assertEquals(new BigDecimal("100.00"), server().users().get(user.id()).money("coupon"));
    }

    /** This test's user's order of this charge type (other test classes leave orders in the shared stand-in). */
    private Row order(String chargeType) {
        // Returns the first match or null, so waitFor can poll until the order appears.
        return server().table("orders").where(o -> o.integer("uid") == user.id()
                && chargeType.equals(o.str("charge_type"))).stream().findFirst().orElse(null);
    }

    @Test
    public void confirmingWithoutAmountOrBelowTheCouponIsRefused() {
        ActConfirmationPayment pay = open();
        click(pay.findViewById(R.id.act_confir_pay_immediate));
        // An empty amount is refused before any request.
        assertEquals("请输入消费总金额", latestTip());
        ((EditText) pay.findViewById(R.id.act_confir_pay_edittext_money)).setText("3");
        click(pay.findViewById(R.id.act_confir_pay_immediate));
        assertEquals("消费总金额小于财源币", latestTip());
    }

    /**
     * A user with a 5.00 coupon of a shop, 100.00 in the wallet and pay password "123456" opens the payment with
     * the coupon's detail (Wallet.cybUsePage) and its id, the extras the screen reads.
     */
    private ActConfirmationPayment open() {
        user = loginNewUser();
        // The wallet is set on the row directly; the sheet later draws from it.
        user.set("coupon", new BigDecimal("100"));
        String ppwd = MD5Utils.getMd5ByThree("123456");
        // The pay password must match the "123456" typed on the sheet.
        call(user, "Bonus", "configMyppwd", "type", "forgot_ppwd", "password", ppwd, "confirm_password", ppwd);
        shop = newMerchant("老王面馆");
        String code = giveCoupon(shop, user, "5", "满50可用");
        // The cybUsePage reply, parsed the way the screen's extra expects it.
        FinanceDetailsResp detail = new Gson().fromJson(call(user, "Wallet", "cybUsePage", "bonus_code", code),
                FinanceDetailsResp.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActConfirmationPayment.class)
                .putExtra("confirmation_payment", detail)
                .putExtra("BOUNS_CODE_ID", server().table("grabs").first("uid", user.id()).id());
        controller = Robolectric.buildActivity(ActConfirmationPayment.class, intent).setup();
        return controller.get();
    }

    /** Types the amount and a remark and taps 立即支付; answers the pay sheet. */
    private static Dialog confirm(ActConfirmationPayment pay, String amount) {
        ((EditText) pay.findViewById(R.id.act_confir_pay_edittext_money)).setText(amount);
        ((EditText) pay.findViewById(R.id.act_confir_pay_remark)).setText("午饭");
        click(pay.findViewById(R.id.act_confir_pay_immediate));
        // If the amount was refused, the latest dialog is the tip instead of the sheet.
        return ShadowDialog.getLatestDialog();
    }
}
