package com.teldevo.kuaitao.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendsuccessActivity;
import com.teldevo.kuaitao.module.companyright.activity.PayResultActivity;
import com.teldevo.kuaitao.constants.ACache;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat pay result screen: what it shows for the answer WeChat hands back and the cached PAY_TYPE. */
public class WXPayEntryJobsTest extends ServerTestCase {

    @Test
    public void paidOrderShowsItsAmountAndAnUnpaidOneFails() {
        Row me = loginNewUser();
        Row order = server().newOrder("scan_pay", me, new BigDecimal("30"));
        // As ActScanPay and ActConfirmationPayment cache a WeChat order before handing it to WeChat.
        cache().put("PAY_TYPE", "1");
        cache().put("PAY_OUT_TRADE_NO", order.str("order_no"));
        WXPayEntryActivity unpaid = answer(0);
        // The order check is asynchronous, so the test waits for its toast before reading the
        // status.
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", text(unpaid, R.id.tv_payment_status));

        server().markPaid(order.str("order_no"));
        WXPayEntryActivity paid = answer(0);
        waitFor(() -> "支付成功".equals(text(paid, R.id.tv_payment_status)));
        // An order of 30 is shown with two decimals.
        assertEquals("30.00", text(paid, R.id.act_pay_success_money));
    }

    @Test
    public void cachedPayTypePicksTheResult() {
        loginNewUser();
        // PAY_TYPE alone picks what follows: a dialog, PayResultActivity or the red envelope
        // success screen.
        cache().put("PAY_TYPE", "rechargeMoney");
        answer(0);
        assertEquals("充值成功", dialogText());

        cache().put("PAY_TYPE", "payIdentify");
        // PAY_MONEY is passed on as payMoney. payStatus is 1 for errCode 0 and -1 for errCode -1.
        cache().put("PAY_MONEY", "98");
        Intent member = shadowOf(answer(0)).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("98", member.getStringExtra("payMoney"));
        assertEquals("1", member.getStringExtra("payStatus"));
        assertEquals(PayResultActivity.payTypeMember, member.getStringExtra("payType"));
        // PAY_TYPE and PAY_MONEY stay cached between answers, so this answer also goes to
        // PayResultActivity.
        assertEquals("-1", shadowOf(answer(-1)).getNextStartedActivity().getStringExtra("payStatus"));

        cache().put("PAY_TYPE", "bonusBottom");
        Intent sent = shadowOf(answer(0)).getNextStartedActivity();
        assertEquals(RedEnvelopesSendsuccessActivity.class.getName(), sent.getComponent().getClassName());
    }

    @Test
    public void cancelledPaySaysSo() {
        loginNewUser();
        cache().put("PAY_TYPE", "rechargeMoney");
        WXPayEntryActivity act = answer(-2);
        assertEquals("支付取消", dialogText());
        assertEquals("支付失败了", text(act, R.id.tv_payment_status));
    }

    /** Opens the pay result screen with the intent WeChat sends back after a payment (errCode 0 paid, -2 cancelled). */
    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        int sdk = 0x27000D00;
        // The checksum extra is computed by a.a from the same content, version and package as the
        // extras beside it; keep them in step.
        Intent intent = new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private static ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string for no dialog, a dismissed one or one without tv_tip, so a failed
        // assertion shows a value instead of throwing.
        TextView tip = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? "" : tip.getText().toString();
    }
}
