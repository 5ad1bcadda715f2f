package com.teldevo.kuaitao.module.drawerleft.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PayOrderJobsTest extends DiscoverTestBase {

    private ActPayOrder pay;

    /** Opens the payment screen as a scanned collect code does, for this merchant and code amount. */
    private View open(Row shop, String money) {
        // A bare Activity launches the payment screen, so the intent ActPayOrder.start builds can
        // be read back from it.
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        ActPayOrder.start(scanner, "", shop.str("uname"), money, shop.str("id"), "skm");
        // The payment screen is built from that captured intent, so it gets exactly the extras
        // start put in.
        pay = Robolectric.buildActivity(ActPayOrder.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        return pay.getWindow().getDecorView();
    }

    /** A logged-in customer with a pay password (111111) and 100.00 of balance. */
    private static Row customer() {
        // The pay password is stored hashed with getMd5ByThree, the same form the other tests
        // assert after a pay password is set.
        return loginNewUser().set("ppassword", MD5Utils.getMd5ByThree(PAY_PASSWORD)).set("coupon", new BigDecimal("100"));
    }

    /** Types the six digits on the pay sheet's keyboard. */
    private static void typePassword(String digits) {
        // The latest dialog must be the pay sheet, so call this only after tapping pay. Each key
        // is found by its digit label.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            tap(find(sheet, String.valueOf(c)));
        }
    }

    @Test
    public void payingCodeAmountFromWalletWithCouponTakesCouponOff() {
        Row shop = merchant("咖啡馆");
        Row me = customer();
        String code = coupon(shop, me, "5");
        View screen = open(shop, "30.00");
        // When the code carries an amount, the amount field is locked.
        assertFalse(screen.findViewById(R.id.et_money).isEnabled());
        // The coupon list loads asynchronously, so wait for the 5.00 row before ticking it.
        waitFor(() -> find(screen, "5.00") != null);
        tap(row(find(screen, "5.00")).findViewById(R.id.select_iv));
        tap(screen.findViewById(R.id.btn_pay));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet shows the full code amount. The coupon is taken off only when the wallet is
        // charged.
        assertEquals("¥30.00", ((TextView) sheet.findViewById(R.id.DialogPay_AmountTv)).getText().toString());
        assertEquals("向商家付款", ((TextView) sheet.findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("向商家付款", ((TextView) sheet.findViewById(R.id.tv_pay_name)).getText().toString());
        typePassword(PAY_PASSWORD);
        waitFor(() -> "支付成功".equals(dialogText()));
        // 100.00 balance - (30.00 - 5.00 coupon) = 75.00.
        assertEquals(new BigDecimal("75.00"), me.money("coupon"));
        // Paying marks the grabbed coupon's row with status 1.
        assertEquals("1", server().table("grabs").first("bonus_code", code).str("status"));
    }

    @Test
    public void wrongPayPasswordAsksToRetry() {
        Row shop = merchant("面馆");
        customer();
        View screen = open(shop, "");
        ((EditText) screen.findViewById(R.id.et_money)).setText("18");
        tap(screen.findViewById(R.id.btn_pay));
        // These digits differ from the customer's pay password.
        typePassword("123456");
        waitFor(() -> "密码不正确".equals(dialogText()));
    }

    @Test
    public void payingByAlipayLeavesOrderUnpaidForAlipay() {
        Row shop = merchant("花店");
        Row me = customer();
        View screen = open(shop, "");
        ((EditText) screen.findViewById(R.id.et_money)).setText("20");
        tap(screen.findViewById(R.id.rbtn_zhifubao));
        tap(screen.findViewById(R.id.btn_pay));
        // Wait until the order row exists and also has a non-empty order_no.
        waitFor(() -> server().table("cyb_orders").first("uid", me.id()) != null
                && !server().table("cyb_orders").first("uid", me.id()).str("order_no").isEmpty());
        Row order = server().table("cyb_orders").first("uid", me.id());
        assertEquals("0", order.str("charge_type"));
        assertEquals("0", order.str("status"));
        // Choosing Alipay leaves the wallet balance untouched.
        assertEquals(new BigDecimal("100.00"), me.money("coupon"));
    }

    @Test
    public void payingWithoutAmountAsksForIt() {
        Row shop = merchant("超市");
        customer();
        View screen = open(shop, "");
        // Without a code amount, this hint shows once the screen has settled.
        waitFor(() -> screen.findViewById(R.id.tv_null_money_res).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.btn_pay));
        assertEquals("请输入付款金额", dialogText());
    }
}
