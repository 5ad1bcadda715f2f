package com.teldevo.kuaitao.module.drawerleft.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScanPayJobsTest extends ServerTestCase {

    @Test
    public void payCodeIsShownAndRefreshedThenTheReceiveCodeTakesTheSetAmount() {
        Row me = loginNewUser();
        ActScanPay activity = Robolectric.setupActivity(ActScanPay.class);
        // The pay code image is drawn asynchronously.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.pay_bar_code_iv)).getDrawable() != null);
        // Opening the screen makes one type "2" code.
        assertEquals(1, codes(me, "2"));
        // Thirty seconds of main-looper time makes the screen refresh, which creates a second
        // code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> codes(me, "2") == 2);

        click(activity, R.id.pay_code_tv);
        assertEquals("联我收款", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        click(activity, R.id.deal_amount_tv);
        // The amount screen is started for a result. The test builds it from that intent and feeds
        // its result back by hand at 148.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActSetMoney amount = Robolectric.buildActivity(ActSetMoney.class, asked).setup().get();
        ((EditText) amount.findViewById(R.id.money_edit)).setText("12.50");
        ((EditText) amount.findViewById(R.id.remark_edit)).setText("午饭");
        click(amount, R.id.next_btn);
        shadowOf(activity).receiveResult(asked, shadowOf(amount).getResultCode(), shadowOf(amount).getResultIntent());
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.amount_tv)).getText().toString());
        // Once an amount is set, the same button clears it.
        assertEquals("清除金额", ((TextView) activity.findViewById(R.id.deal_amount_tv)).getText().toString());
        waitFor(() -> server().table("qrcodes").first("remark", "午饭") != null);
        Row code = server().table("qrcodes").first("remark", "午饭");
        // Type and money are checked together, as "1 12.50".
        assertEquals("1 12.50", code.str("type") + " " + code.str("money"));
        waitFor(() -> ((ImageView) activity.findViewById(R.id.gather_qr_code_iv)).getDrawable() != null);
    }

    private static int codes(Row user, String type) {
        // Counts this user's codes of one type.
        return (int) server().table("qrcodes").where("uid", user.id()).stream()
                .filter(c -> type.equals(c.str("type"))).count();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
