package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import standin.Row;

import static org.robolectric.Shadows.shadowOf;

/**
 * The send panel as MainActivity opens it: a double tap on the home tab, after the certification status has come.
 */
public abstract class SendPanelTestCase extends ServerTestCase {

    /**
     * Set only by doubleTapHomeTab(), so tests that never open the main screen leave it null.
     */
    private ActivityController<MainActivity> main;

    /** A logged-in merchant, certified and paid (an admin's act), with 100.00 in his wallet and pay password 123456. */
    protected static Row loginMerchant() {
        Row me = loginNewUser();
        // audit_status 3 with is_exp "2" is the certified and paid state. coupon is the wallet
        // balance.
        me.set("audit_status", 3).set("is_exp", "2").set("coupon", new BigDecimal("100"));
        String ppwd = MD5Utils.getMd5ByThree("123456");
        // The same hash goes as password and confirmation, so the server sets the pay password
        // without asking for an old one.
        post("Bonus", "configMyppwd", "oauth_token", me.str("oauth_token"), "oauth_token_secret",
                me.str("oauth_token_secret"), "type", "forgot_ppwd", "password", ppwd, "confirm_password", ppwd);
        // Records on the app side that the pay password is set, to match the server.
        UserController.setPayPasswordSuccess();
        return me;
    }

    /** Starts the main screen (its welcome page seen), waits for its certification status and double-taps the home tab. */
    protected MainActivity doubleTapHomeTab() {
        // Granted up front so the permission checks at start-up pass without a request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        PrefereUtil.putMainFirstWelcomeFlag();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = main.get();
        // Taps made before the certification status arrives would find no status to choose the
        // panel by.
        waitFor(() -> !act.getIsOpenRedCover().isEmpty());
        return doubleTapHomeTab(act);
    }

    /** Two taps on the home tab, well apart from earlier ones; the panel follows 50 ms later. */
    protected static MainActivity doubleTapHomeTab(MainActivity act) {
        // A one-second gap keeps these taps from pairing with any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(act.getWindow().getDecorView(), R.id.main_MonResRb);
        click(act.getWindow().getDecorView(), R.id.main_MonResRb);
        // 100 ms covers the panel's 50 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return act;
    }

    @After
    public void closeMainScreen() {
        // Null when the test never called doubleTapHomeTab().
        if (main != null) {
            main.destroy();
        }
    }

    /** What fills the main screen's bottom frame. */
    protected static Fragment panel(MainActivity act) {
        return act.getSupportFragmentManager().findFragmentById(R.id.main_BottomBonusFl);
    }

    /** Taps a view; ButterKnife's debouncing drops a tap until the main looper has run after the last one. */
    protected static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        // Idling after the tap runs the work it posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the tip dialog on screen, or null when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is still returned after it is dismissed, so isShowing() decides.
        TextView tip = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? null : tip.getText().toString();
    }

    /** The next screen the given one started. */
    protected static Intent waitForStarted(Activity act) {
        // Peeking does not consume the intent, so waiting leaves it in place for the read below.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        // Consumes the intent, so a later call sees the screen started after this one.
        return shadowOf(act).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }
}
