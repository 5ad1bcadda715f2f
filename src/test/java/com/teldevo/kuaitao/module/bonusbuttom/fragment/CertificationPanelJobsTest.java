package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.companyright.activity.MerchantTestCase;
import com.teldevo.kuaitao.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** B8 the certification panel, opened by the home float button (B1), handing over to the fee dialog. */
public class CertificationPanelJobsTest extends MerchantTestCase {

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // Only tests that built the main screen have a screen to take down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void trialMerchantPaysCertificationFeeFromThePanel() {
        Row user = loginNewUser();
        submitCertification(user, "1");
        // Granted up front so the main screen does not stop to ask for these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.circle_button) != null);
        main.findViewById(R.id.circle_button).performClick();
        TextView[] next = new TextView[1];
        // Each pass advances the looper 100 ms, until the panel's button reads 直接认证，去付款.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog retry = ShadowDialog.getLatestDialog();
            TextView tip = retry == null || !retry.isShowing() ? null : retry.findViewById(R.id.tv_tip);
            if (tip != null && main.getString(R.string.request_data_is_null_need_refresh_ui).equals(tip.getText().toString())) {
                retry.dismiss(); // the screen's status request had not answered yet: the user taps again
                main.findViewById(R.id.circle_button).performClick();
            }
            next[0] = main.findViewById(R.id.btn_auth_deal);
            return next[0] != null && "直接认证，去付款".equals(next[0].getText().toString());
        });
        assertEquals("请耐心等待验证", ((TextView) main.findViewById(R.id.tv_auth_status_value)).getText().toString());
        assertEquals("免费体验期 正在审核中...", ((TextView) main.findViewById(R.id.tv_pay_title)).getText() + " "
                + ((TextView) main.findViewById(R.id.btn_deal)).getText());
        next[0].performClick();
        // Going on to pay removes the panel from its container before the fee dialog shows.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.main_BottomBonusFl)).getChildCount());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("请缴纳认证服务费", ((TextView) pay.findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("300.00", ((TextView) pay.findViewById(R.id.tv_member_price)).getText().toString());
        pay.findViewById(R.id.bonusBottom_SendBtn).performClick();
        waitFor(() -> !pay.isShowing());
        // The fee dialog closes after the order is made. No payment happens here, so the order
        // stays unpaid.
        Row order = server().table("orders").first("uid", user.id());
        assertEquals("cert", order.str("kind"));
        assertFalse(order.flag("paid"));
        assertEquals(2, user.integer("audit_status"));
    }
}
