package com.teldevo.kuaitao.module.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScan;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the tests of the discover, scan and search jobs: merchants with a shop, coupons they send
 * and customers grab, requests sent as a given user, and reading what the screen shows.
 */
public abstract class DiscoverTestBase extends ServerTestCase {

    /**
     * Every merchant gets this pay password. Requests send it through the same hash stored on the
     * row.
     */
    protected static final String PAY_PASSWORD = "111111";
    private static int users;

    /** A registered user (password "123456") that the app is not logged in as. */
    protected static Row newUser() {
        String phone;
        // Phone numbers are "137" plus an 8-digit counter, e.g. 1 gives "13700000001". The counter
        // is static, and numbers already on the server are skipped.
        do {
            phone = String.format("137%08d", ++users);
        } while (server().userByAccount(phone) != null);
        return registerUser(phone, "123456");
    }

    /** A certified merchant with a shop of this name, a pay password and 100.00 of coupon balance. */
    protected static Row merchant(String shop) {
        // The row is changed directly, with no requests. The stored pay password is the hash that
        // requests send.
        Row m = newUser().set("audit_status", 3).set("coupon", new BigDecimal("100"))
                .set("ppassword", MD5Utils.getMd5ByThree(PAY_PASSWORD));
        // The id in the address keeps each shop's address distinct.
        server().table("shops").insert("uid", m.id(), "name", shop, "phone", m.str("phone"), "location", "广东省深圳市南山区",
                "address", "科技园" + m.id() + "号", "shoptype", "1", "industry_id", "1");
        return m;
    }

    /** The merchant sends a one-share coupon of this amount and the customer grabs it; returns its code. */
    protected static String coupon(Row merchant, Row customer, String money) {
        // One share ("bonusmany" "1"). The order's out_trade_no is also the code the customer
        // grabs.
        String code = as(merchant, "Bonus", "sendCashBonusOrCoupon", "bonusmany", "1", "bonusmoney", money,
                "address", "深圳", "pay_type", "4", "ppwd", MD5Utils.getMd5ByThree(PAY_PASSWORD))
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        as(customer, "Bonus", "getCashBonus", "bonus_code", code);
        return code;
    }

    /** The text of the last dialog shown ("" when none). */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" rather than null, so callers compare with equals without a null check.
        TextView tip = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? "" : tip.getText().toString();
    }

    /** The next activity this one started of the given class (skipping others), or null. */
    protected static Intent started(Activity from, Class<?> screen) {
        // Each intent read here is used up; skipped ones are gone for later calls.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // Intents without a component have no class to compare and are skipped.
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits until this activity has started one of the given class and returns its intent. */
    protected static Intent waitStarted(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(from, screen)) != null);
        return found[0];
    }

    /**
     * Taps the scan entry, checks that zxing was asked to scan with ActScan as capture screen, and hands the
     * scanned text back to the caller as the capture screen does.
     */
    protected static void scan(Activity host, View scanEntry, String text) {
        scanEntry.performClick();
        // The capture screen starts on the click itself, so no wait is needed.
        Intent capture = started(host, ActScan.class);
        assertNotNull("ActScan not started", capture);
        // The result carries the scanned text and format under zxing's Scan keys, on the same
        // request the screen made.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }

    /** Runs the main looper for this long (for the screens' delayed steps). */
    protected static void idleFor(long millis) {
        // Moves the clock as well, so posted delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view as a finger would: the click goes to it or to the nearest clickable view holding it. */
    protected static void tap(View view) {
        View v = view;
        // The view must have a clickable ancestor; otherwise the walk fails at the top of the
        // tree.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The row of a list (the list's direct child) that holds this view. */
    protected static View row(View inRow) {
        View v = inRow;
        // Fails the same way if the view is in no list.
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first shown view under root (hidden ones skipped) that is a TextView with exactly this text, or null. */
    protected static TextView find(View root, String text) {
        // A hidden subtree is skipped whole. Waiting for null therefore also passes when a row is
        // hidden rather than removed.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
