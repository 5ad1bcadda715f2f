package com.teldevo.kuaitao.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScanPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X4 the pay sheet (PayDialog with its PayKeyBoard) and the pay-type choice (PayTypeDialog) on the pay-code screen. */
public class PayDialogJobsTest extends ServerTestCase {

    @Test
    public void paySheetShowsBalanceTakesSixDigitsAndCallsBackWithTypeAndAmount() {
        Row me = loginNewUser();
        // Set on the user's row before the screen opens, so the sheet's balance request sees it.
        me.set("coupon", new BigDecimal("88"));
        ActScanPay screen = Robolectric.buildActivity(ActScanPay.class).setup().get();
        List<String> calls = new ArrayList<>();
        PayDialog pay = new PayDialog();
        pay.initPayDialog(screen);
        pay.show();
        pay.setOnActionClickListener(new PayDialog.OnActionClickListener() {
            public void onPayDialogByWx(String password, String payType, String price) {
                calls.add("wx " + payType + " " + price);
            }

            public void onPayDialogByAli(String password, String payType, String price) {
                calls.add("ali " + payType + " " + price);
            }

            public void onPayDialogByWl(String password, String payType, String price) {
                calls.add("wl " + password + " " + payType + " " + price);
            }

            public void onPayDialogByMonRes(String password, String payType, String price) {
                calls.add("monres");
            }

            public void onPayDialogDismiss() {
                calls.add("dismiss");
            }
        });
        // With these arguments the sheet shows a 10.00 total and, for WeChat, a 0.10 service fee.
        pay.notifyDataWithBonus(2.5, "4", "0", "1", 4, true);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The balance arrives from a request, so the test waits for it.
        waitFor(() -> "88.00".equals(text(sheet, R.id.tv_pay_small_change_money)));
        assertEquals("发出优惠券总额 10.00", text(sheet, R.id.tv_pay_name) + " " + text(sheet, R.id.tv_pay_service_charge_amount));
        // tv_number_12 undoes the 9, so the password is 123456. The sixth digit calls back with no
        // confirm tap.
        int[] keys = {R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_9, R.id.tv_number_12, R.id.tv_number_3,
                R.id.tv_number_4, R.id.tv_number_5, R.id.tv_number_6};
        for (int key : keys) {
            click(sheet, key);
        }
        assertEquals("[wl 123456 4 10.00]", calls.toString());

        click(sheet, R.id.rbtn_weixin);
        assertEquals("支付服务费：0.10元", text(sheet, R.id.btn_confirm_payment));
        click(sheet, R.id.btn_confirm_payment);
        // The dismiss callback comes a little after the confirm; 200 ms of looper time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The WeChat call carries pay type 1 and no password.
        assertEquals("[wl 123456 4 10.00, wx 1 10.00, dismiss]", calls.toString());
    }

    @Test
    public void payTypeChoiceShowsBalanceAndSetsTheType() {
        Row me = loginNewUser();
        me.set("used_ubank", new BigDecimal("1234.5"));
        ActScanPay screen = Robolectric.buildActivity(ActScanPay.class).setup().get();
        // Lets the screen's startup work run before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.v_pay_type).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The balance is shown with grouping and two decimals: 1234.5 becomes 1,234.50.
        assertTrue(text(choice.getWindow().getDecorView(), R.id.tv_surplus_money).contains("1,234.50"));
        choice.findViewById(R.id.v_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choice.isShowing());
        assertEquals("微信支付", text(screen.getWindow().getDecorView(), R.id.tv_pay_type));
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after each tap runs posted work and re-allows ButterKnife taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
