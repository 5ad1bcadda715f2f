package com.teldevo.kuaitao.module.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.preference.UserController;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first screens' tests start logged out (UserController keeps its first preferences object for the whole
 * run) and read the screens the same way.
 */
public abstract class LoginTestCase extends ServerTestCase {

    /**
     * Static, so numbers keep growing across every test in the run.
     */
    private static int phones;

    @Before
    public void loggedOut() {
        // Clears before each test, because UserController keeps its preferences for the whole run.
        UserController.clearLoginInfo();
    }

    /** A phone number no user has registered. */
    protected static String newPhone() {
        String phone;
        do {
            // "137" plus 8 zero-padded digits gives 11 digits, e.g. 13700000001. Numbers the
            // server already knows are skipped.
            phone = String.format("137%08d", ++phones);
        } while (server().userByAccount(phone) != null);
        return phone;
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps a shown view and lets the main looper run what the tap posted (ButterKnife re-allows taps that way). */
    protected static void click(View view) {
        // performClick would fire on a hidden view too, so this check stops taps the user couldn't
        // make.
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing start compares null with the expected name, so the failure names the class
        // instead of throwing a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    protected static Intent waitForNext(Activity from, Class<?> expected) {
        // peek leaves the intent in place so next() can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** The text of the tip dialog that shows, or null. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as no dialog.
        TextView tip = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.tv_tip);
        return tip == null ? null : tip.getText().toString();
    }

    protected static void waitForDialog(String text) {
        try {
            waitFor(() -> text.equals(dialogText()));
        } catch (AssertionError e) {
            // On timeout, assert again so the failure shows the text that was actually there.
            assertEquals(text, dialogText());
        }
    }
}
