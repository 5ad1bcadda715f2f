package com.teldevo.kuaitao.module.settting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.login.activity.LoginActivity;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.preference.UserController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SettingJobsTest extends ServerTestCase {

    @Test
    public void settingsCopiesTheAccountNumber() {
        loginNewUser();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView number = activity.findViewById(R.id.tv_lianwoNumber);
        // The number shown must equal the one stored for the logged-in user before the copy is
        // tried.
        assertEquals(UserController.getLianwonumber(), number.getText().toString());
        click(activity, R.id.ll_setting_account_number_copy);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("联我号复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowsTheCertifiedBadgeOfACertifiedUser() {
        // The flag is set on the server row, so the badge shows only after the screen loads the
        // user; hence the wait on ll_authentication.
        loginNewUser().set("audit_status", 3);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        waitFor(() -> activity.findViewById(R.id.ll_authentication).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_caiyuan_details).getVisibility());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws IOException {
        loginNewUser();
        // A file is placed in IMAGE_DIR before the screen opens, so clearing has something to
        // delete and the size text has a non-zero value to reset.
        File cached = new File(MyConstant.IMAGE_DIR, "cached.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity, R.id.wipe_cache_view);
        assertFalse(cached.exists());
        // This is the exact text the screen shows for an empty cache.
        assertEquals("0.0Byte", ((TextView) activity.findViewById(R.id.cache_size_tv)).getText().toString());
        assertEquals("清除缓存成功", dialogText());
    }

    @Test
    public void logoutAfterConfirmClearsTheLoginAndOpensLogin() {
        loginNewUser();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity, R.id.layout_exit);
        // Logout goes through a confirm dialog first; nothing is cleared until tv_ok is tapped.
        assertEquals("是否确认退出登录", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> nextStarted(activity, LoginActivity.class) != null);
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserController.getOauthToken());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountManagementOpensThePasswordScreens() {
        loginNewUser();
        AccountManageActivity activity = Robolectric.setupActivity(AccountManageActivity.class);
        click(activity, R.id.change_login_psd_view);
        // Both password screens are ChangeLoginPwdActivity, told apart by "type": 1 for login and
        // 2 for pay. 0 is the default, so it means the extra is missing.
        assertEquals(1, nextStarted(activity, ChangeLoginPwdActivity.class).getIntExtra("type", 0));
        click(activity, R.id.change_pay_psd_view);
        assertEquals(2, nextStarted(activity, ChangeLoginPwdActivity.class).getIntExtra("type", 0));
        click(activity, R.id.forget_pay_psd_view);
        assertEquals("forgot_pay_password",
                nextStarted(activity, RegisterActivity.class).getStringExtra("verifyCodeType"));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString();
    }

    /** The next screen the activity started, if it is of the given class (else null). */
    private static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so a non-matching intent is
        // consumed and lost. When polled in waitFor, earlier screens are skipped.
        return intent != null && screen.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }
}
