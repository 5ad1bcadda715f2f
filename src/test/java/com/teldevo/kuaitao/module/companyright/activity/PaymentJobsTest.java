package com.teldevo.kuaitao.module.companyright.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests of the paying screen and the pay result screen, each built straight from intent extras.
 */
public class PaymentJobsTest extends MerchantTestCase {

    @Test
    public void certificationFeeIsOrderedAndUnpaidAlipayShowsFailure() {
        Row user = loginNewUser();
        submitCertification(user, "2");
        // pay_amount "300.00" is shown as "¥300.00".
        PayingActivity activity = paying();
        assertEquals("¥300.00", text(activity, R.id.tv_paying_money));
        // No payment row is clicked, so the screen's first choice is used. Nothing is paid under
        // test, so the result comes back as payStatus "-1".
        click(activity, R.id.tv_paying_confirm);
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Row order = server().table("orders").first("uid", user.id());
        assertEquals("cert", order.str("kind"));
        assertEquals("300.00", order.money("money").toPlainString());
        assertFalse(order.flag("paid"));
        // audit_status stays at the value it had after submission, because the order is unpaid.
        assertEquals(1, user.integer("audit_status"));
        assertEquals(PayResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("-1", result[0].getStringExtra("payStatus"));
        assertEquals(PayResultActivity.payTypeAuth, result[0].getStringExtra("payType"));
        assertEquals("¥300.00", result[0].getStringExtra("payMoney"));
    }

    @Test
    public void certificationFeeByWeChatIsHandedToWeChat() {
        Row user = loginNewUser();
        submitCertification(user, "2");
        PayingActivity activity = paying();
        click(activity, R.id.rly_paying_wechat);
        click(activity, R.id.tv_paying_confirm);
        // A WeChat payment starts no screen. The screen writes type and money to ACache, and the
        // wait keys on PAY_TYPE being written.
        waitFor(() -> "payIdentify".equals(ACache.get(activity).getAsString("PAY_TYPE")));
        assertEquals("¥300.00", ACache.get(activity).getAsString("PAY_MONEY"));
        assertFalse(server().table("orders").first("uid", user.id()).flag("paid"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void certificationFeeWithoutSubmittedCertificationIsRefused() {
        // No certification submitted, so confirming shows the tip instead of ordering.
        loginNewUser();
        PayingActivity activity = paying();
        click(activity, R.id.tv_paying_confirm);
        waitFor(() -> tip() != null);
        assertEquals("请先申请认证服务", tip());
    }

    @Test
    public void paidMembershipShowsItsDates() {
        Row user = loginNewUser();
        becomeMember(user, "V1");
        Row type = server().table("vip_types").first("cardCode", "V1");
        // Status "1" is success. The money is passed as the raw price and shown with "¥ " and a
        // space.
        PayResultActivity activity = payResult(type.str("price"), "1", PayResultActivity.payTypeMember);
        assertEquals("支付成功", text(activity, R.id.tv_pay_result_status));
        assertEquals("¥ " + type.str("price"), text(activity, R.id.tv_pay_result_money));
        TextView due = activity.findViewById(R.id.tv_open_member_vip_time_01);
        // The dates appear only after a server answer.
        waitFor(() -> due.getVisibility() == View.VISIBLE);
        // Both dates are the user's stored times, formatted by ApiServer.time.
        assertEquals("到期日期：" + standin.ApiServer.time(user.integer("vip_due")), due.getText().toString());
        assertEquals("开通时间：" + standin.ApiServer.time(user.integer("vip_open")), text(activity, R.id.tv_open_member_vip_time_02));
        click(activity, R.id.tv_pay_result_operating);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidCertificationFeeLeadsToPendingNotice() {
        loginNewUser();
        // payMoney is passed already formatted and is shown as given.
        PayResultActivity activity = payResult("¥300.00", "1", PayResultActivity.payTypeAuth);
        assertEquals("¥300.00", text(activity, R.id.tv_pay_result_money));
        assertEquals("完成", text(activity, R.id.tv_pay_result_operating));
        click(activity, R.id.tv_pay_result_operating);
        assertEquals(IdentifyNotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPaymentOffersToPayAgain() {
        loginNewUser();
        PayResultActivity activity = payResult("¥300.00", "-1", PayResultActivity.payTypeAuth);
        assertEquals("支付失败", text(activity, R.id.tv_pay_result_status));
        assertEquals("重新支付", text(activity, R.id.tv_pay_result_operating));
        click(activity, R.id.tv_pay_result_operating);
        // Paying again only finishes this screen and starts nothing, so the user returns to the
        // screen that opened it.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static PayingActivity paying() {
        return Robolectric.buildActivity(PayingActivity.class, new Intent().putExtra("pay_amount", "300.00")).setup().get();
    }

    private static PayResultActivity payResult(String money, String status, String type) {
        return Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("payMoney", money)
                .putExtra("payStatus", status).putExtra("payType", type)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
