package com.teldevo.kuaitao.module.moneyres;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons reach a user as in the app: a certified merchant sends a coupon envelope from his wallet (the send
 * panel's request) and the user grabs a share of it (the envelope dialog's request).
 */
public abstract class CouponTestCase extends ServerTestCase {

    /**
     * Counts merchants across the whole test run, so each one gets a new phone number.
     */
    private static int merchants;

    /** A new merchant: registered, certified (an admin's act) and with 1000.00 in his wallet. */
    protected static Row newMerchant(String name) {
        String phone;
        // Skips numbers the server already holds, such as ones from other test classes. "138" plus
        // eight digits gives 11 digits, e.g. 13800000001.
        do {
            phone = String.format("138%08d", ++merchants);
        } while (server().userByAccount(phone) != null);
        Row m = registerUser(phone, "123456");
        // These fields are set on the row directly rather than through a request.
        m.set("audit_status", 3).set("is_exp", "2").set("coupon", new BigDecimal("1000")).set("uname", name);
        String ppwd = MD5Utils.getMd5ByThree("123456");
        // The send request carries this pay password, so it has to be set before giveCoupon.
        call(m, "Bonus", "configMyppwd", "type", "forgot_ppwd", "password", ppwd, "confirm_password", ppwd);
        return m;
    }

    /** The merchant sends one coupon of this amount (valid for a day) at 30.0/120.0 and the user grabs it. */
    protected static String giveCoupon(Row merchant, Row user, String money, String message) {
        return giveCoupon(merchant, user, money, message, "30.0");
    }

    /** The same, sent at this latitude; answers the coupon's code. */
    protected static String giveCoupon(Row merchant, Row user, String money, String message, String latitude) {
        // bonusmany "1" makes a single share, so the one grab gets the whole amount.
        String code = call(merchant, "Bonus", "sendCashBonusOrCoupon", "bonus_type", "1", "bonusmany", "1",
                "bonusmoney", money, "money_type", "3", "bonusmsg", message, "address", "人民路1号",
                "latitude", latitude, "longitude", "120.0", "pay_type", "4", "is_qrcode", "0", "is_follow", "0",
                "ppwd", MD5Utils.getMd5ByThree("123456")).getAsJsonObject("data").get("out_trade_no").getAsString();
        call(user, "Bonus", "getCashBonus", "bonus_code", code);
        return code;
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-allows taps that way). */
    protected static void click(View view) {
        view.performClick();
        // Without idling, what the tap posted never runs and a second tap later in the test is
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest tip dialog (BaseActivity.showDialog / showDialogOneButton). */
    protected static String latestTip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or it has no tip view, so waitFor can poll this.
        TextView tip = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_tip);
        return tip == null ? null : tip.getText().toString();
    }

    /** One request as the given user; fails the test unless it succeeds. */
    protected static JsonObject call(Row user, String mod, String act, String... fields) {
        JsonObject reply = as(user, mod, act, fields);
        // Any status other than 1 throws with the whole reply, so a failing setup step shows at
        // its own request.
        if (reply.get("status").getAsInt() != 1) {
            throw new IllegalStateException(mod + "." + act + ": " + reply);
        }
        return reply;
    }
}
