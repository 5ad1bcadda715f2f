package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.bonusbuttom.activity.ActGetMyLocation;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendsuccessActivity;
import com.teldevo.kuaitao.module.bonusbuttom.activity.SetRulesActivity;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.widget.picker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2 sending a coupon or a QR-code envelope from the send panel through the pay sheet; its rules button. */
public class SendCouponJobsTest extends SendPanelTestCase {

    /**
     * Keys for the digits 1 to 6 only, in order. type() can enter no other digit.
     */
    private static final int[] KEYS = {R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
            R.id.tv_number_5, R.id.tv_number_6};

    @Before
    public void firstTimeGuideSeen() {
        // Marks the first-time welcome as already seen before each test.
        PrefereUtil.putRedPackageFirstWelcomeFlag();
    }

    @Test
    public void sendingCouponFromWalletTakesItsTotalAndShowsResult() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        View panel = panel(act).getView();
        ((EditText) panel.findViewById(R.id.bonusBottom_MsgEt)).setText("开业大酬宾");
        // Amount 5 and count 2 make a 10.00 total.
        View pay = fillAndSend(act, panel);
        // Waits until the sheet shows the 100.00 balance before typing the password.
        waitFor(() -> "100.00".equals(text(pay, R.id.tv_pay_small_change_money)));
        type(pay, "123456");

        Intent result = waitForStarted(act);
        assertEquals(RedEnvelopesSendsuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("10.00", result.getStringExtra("PAYMENT_AMOUNT"));
        Row env = server().table("envelopes").first("uid", me.id());
        // Expected: a 10.00 total in 2 shares, the picked address and message, and paid "1".
        assertEquals("10.00 2 文三路90号 开业大酬宾 1", env.money("total_amount") + " " + env.str("bonus_many") + " "
                + env.str("address") + " " + env.str("bonus_msg") + " " + env.str("paid"));
        // The picked expiry day keeps the time 23:59:59.
        assertTrue(env.str("expire_time").endsWith(" 23:59:59"));
        // 100.00 − 10.00 leaves 90.00.
        assertEquals(new BigDecimal("90.00"), me.money("coupon"));

        // Reopening the panel lists the sent message in its history, and tapping that entry fills
        // the message box again.
        doubleTapHomeTab(act);
        ((ViewGroup) panel(act).getView().findViewById(R.id.llt_history_des)).getChildAt(0).performClick();
        assertEquals("开业大酬宾", text(panel(act).getView(), R.id.bonusBottom_MsgEt));
    }

    @Test
    public void sendPanelAsksForAmountCountExpiryAndAddressInTurn() {
        loginMerchant();
        View panel = panel(doubleTapHomeTab()).getView();
        // Each tap asks for the first missing field, in the order amount, count, expiry, then
        // address.
        click(panel, R.id.bonusBottom_SendBtn);
        assertEquals("请输入优惠券金额", dialogText());
        ((EditText) panel.findViewById(R.id.bonusBottom_AmountEt)).setText("5");
        click(panel, R.id.bonusBottom_SendBtn);
        assertEquals("请输入优惠券个数", dialogText());
        ((EditText) panel.findViewById(R.id.bonusBottom_NumEt)).setText("2");
        click(panel, R.id.bonusBottom_SendBtn);
        assertEquals("请输入优惠券的截止日期", dialogText());
        pick(panel, R.id.bonusBottom_TimeTv, -1);
        click(panel, R.id.bonusBottom_SendBtn);
        assertEquals("请选择地址", dialogText());
    }

    @Test
    public void sendingWithoutPayPasswordAsksToSetOne() {
        Row me = loginNewUser().set("audit_status", 3).set("is_exp", "2");
        MainActivity act = doubleTapHomeTab();
        fillAndSend(act, panel(act).getView());
        assertEquals("您还没有设置支付密码，请先设置支付密码。", dialogText());
        assertNull(server().table("envelopes").first("uid", me.id()));
    }

    @Test
    public void wrongPayPasswordIsRefusedAndTakesNothing() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        type(fillAndSend(act, panel(act).getView()), "654321");
        waitFor(() -> "密码不正确".equals(dialogText()));
        assertEquals(new BigDecimal("100.00"), me.money("coupon"));
        assertNull(server().table("envelopes").first("uid", me.id()));
    }

    @Test
    public void qrCodeEnvelopeIsPaidFromWalletAndShowsItsCode() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        View panel = panel(act).getView();
        // Wheel index 1 turns the envelope type to 二维码.
        pick(panel, R.id.bonusBottom_RedTv, 1);
        assertEquals("二维码", text(panel, R.id.bonusBottom_RedTv));
        View pay = fillAndSend(act, panel);
        assertEquals("发放二维码红包(代金券) ¥10.00", text(pay, R.id.tv_pay_name) + " " + text(pay, R.id.DialogPay_AmountTv));
        type(pay, "123456");

        Intent result = waitForStarted(act);
        Row env = server().table("envelopes").first("uid", me.id());
        assertEquals("1 4", env.str("is_qrcode") + " " + env.str("money_type"));
        assertEquals(env.str("bonus_code"), result.getStringExtra("OUT_TRADE_NO"));
        assertEquals("1", result.getStringExtra("IS_QRCODE"));
        assertEquals(new BigDecimal("90.00"), me.money("coupon"));
    }

    @Test
    public void weChatPaymentIsHandedToItsSdkAndStaysUnpaid() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        View pay = fillAndSend(act, panel(act).getView());
        click(pay, R.id.rbtn_weixin);
        // The WeChat fee is 1% of the total, so 10.00 gives 0.10.
        assertEquals("支付服务费：0.10元", text(pay, R.id.btn_confirm_payment));
        click(pay, R.id.btn_confirm_payment);

        // The payment is left to the WeChat SDK. The panel closes, but no result screen starts and
        // the balance is untouched.
        waitFor(() -> !panel(act).isVisible());
        Row env = server().table("envelopes").first("uid", me.id());
        Row order = server().table("orders").first("order_no", env.str("order_no"));
        assertEquals("0 1 0.10 0", env.str("paid") + " " + env.str("pay_type") + " " + order.money("money") + " "
                + order.str("paid"));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(new BigDecimal("100.00"), me.money("coupon"));
    }

    @Test
    public void fortuneEnvelopeChargesOnePercentOfItsTotal() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        View panel = panel(act).getView();
        // Switches to the type where 5 is the whole total rather than each share, so 1% of 5.00
        // gives 0.05.
        click(panel, R.id.bonusBottom_BonusTypeTv);
        View pay = fillAndSend(act, panel);
        click(pay, R.id.rbtn_weixin);
        assertEquals("支付服务费：0.05元", text(pay, R.id.btn_confirm_payment));
        click(pay, R.id.btn_confirm_payment);

        waitFor(() -> !panel(act).isVisible());
        Row env = server().table("envelopes").first("uid", me.id());
        assertEquals("5.00 0.05", env.money("total_amount") + " " + server().table("orders").first("order_no", env.str("order_no")).money("money"));
    }

    @Test
    public void alipayPaymentIsHandedToItsSdkAndStaysUnpaid() {
        Row me = loginMerchant();
        MainActivity act = doubleTapHomeTab();
        View pay = fillAndSend(act, panel(act).getView());
        click(pay, R.id.rbtn_zhifubao);
        click(pay, R.id.btn_confirm_payment);

        waitFor(() -> !panel(act).isVisible());
        Row env = server().table("envelopes").first("uid", me.id());
        assertEquals("0 0", env.str("paid") + " " + env.str("pay_type"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void usageRulesOpenForMembers() {
        assertEquals(SetRulesActivity.class.getName(), tapSetRules(1).getComponent().getClassName());
    }

    @Test
    public void lapsedMembershipKeepsUsageRulesClosed() {
        // With membership at -1, nothing is opened and a tip shows instead. Its OK button leads to
        // MemberActivity.
        assertNull(tapSetRules(-1));
        assertEquals("你还没有开通会员，请先开通", dialogText());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(MemberActivity.class.getName(), shadowOf(panelHost).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The screen tapSetRules used, kept so a test can afterwards read what that screen started.
     */
    private MainActivity panelHost;

    /**
     * A merchant who saved a default usage rule as a member, with the given membership now, taps 设置规则 once the
     * panel shows the rule's red dot (its status has come); answers the screen it started, if any.
     */
    private Intent tapSetRules(int statusvip) {
        // The default rule is saved while the user is a member. Membership is then set to the
        // value under test.
        Row me = loginMerchant().set("statusvip", 1);
        post("Cshop", "saverule", "oauth_token", me.str("oauth_token"), "oauth_token_secret", me.str("oauth_token_secret"),
                "rule_text", "满100可用", "default", "1");
        me.set("statusvip", statusvip);
        panelHost = doubleTapHomeTab();
        View panel = panel(panelHost).getView();
        // The right-hand compound drawable is the red dot, which appears once the rule status has
        // come.
        waitFor(() -> ((TextView) panel.findViewById(R.id.tv_set_rules)).getCompoundDrawables()[2] != null);
        click(panel, R.id.tv_set_rules);
        return shadowOf(panelHost).getNextStartedActivity();
    }

    /** Types amount 5 and count 2, picks tomorrow and an address (ActGetMyLocation's answer), taps 发送; answers the sheet. */
    private static View fillAndSend(MainActivity act, View panel) {
        ((EditText) panel.findViewById(R.id.bonusBottom_AmountEt)).setText("5");
        ((EditText) panel.findViewById(R.id.bonusBottom_NumEt)).setText("2");
        pick(panel, R.id.bonusBottom_TimeTv, -1);
        click(panel, R.id.bonusBottom_AddressTv);
        // The address screen is never run; its result is handed back directly.
        Intent location = shadowOf(act).getNextStartedActivity();
        assertEquals(ActGetMyLocation.class.getName(), location.getComponent().getClassName());
        shadowOf(act).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("address", "杭州市西湖区文三路")
                .putExtra("shopAddress", "文三路90号").putExtra("latitude", 30.28).putExtra("longitude", 120.13));
        click(panel, R.id.bonusBottom_SendBtn);
        // The latest dialog is the pay sheet, or a tip dialog when sending was refused.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens a wheel picker, turns its wheel to the index (-1: as it opens) and taps 确定. */
    private static void pick(View panel, int id, int index) {
        click(panel, id);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // An index of -1 leaves the wheel where it opened.
        if (index >= 0) {
            ((WheelView) find(picker, WheelView.class, null)).setSelectedIndex(index);
        }
        find(picker, TextView.class, "确定").performClick();
    }

    private static View find(View root, Class<?> type, String text) {
        // When text is given, the match is read as a TextView, so type must be TextView or a
        // subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // Searches depth-first, and the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the pay password on the pay sheet's keyboard. */
    private static void type(View pay, String digits) {
        for (char c : digits.toCharArray()) {
            // '1' maps to KEYS[0], so only the digits 1 to 6 fit.
            click(pay, KEYS[c - '1']);
        }
    }
}
