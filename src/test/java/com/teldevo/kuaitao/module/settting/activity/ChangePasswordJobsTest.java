package com.teldevo.kuaitao.module.settting.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.login.activity.LoginActivity;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePasswordJobsTest extends ServerTestCase {

    @Test
    public void changeLoginPasswordSavesTheNewPasswordAndAsksToLogInAgain() {
        Row user = loginNewUser();
        // Type 1 edits the login password and type 2 edits the pay password.
        ChangeLoginPwdActivity activity = open(1);
        type(activity, "123456", "abc12345", "abc12345");
        assertTrue(activity.findViewById(R.id.btn_finish).isEnabled());
        submit(activity);
        waitFor(() -> "密码修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the getMd5ByThree hash. The old value, 123456, is the password a new
        // user registers with.
        assertEquals(MD5Utils.getMd5ByThree("abc12345"), user.str("password"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changeLoginPasswordWithAWrongOldPasswordIsRefused() {
        Row user = loginNewUser();
        ChangeLoginPwdActivity activity = open(1);
        type(activity, "654321", "abc12345", "abc12345");
        submit(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("旧密码不正确",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        // A refused change leaves the stored hash as it was.
        assertEquals(MD5Utils.getMd5ByThree("123456"), user.str("password"));
    }

    @Test
    public void changePayPasswordSavesTheNewPasswordAndCloses() {
        // A pay password hash is seeded so that 111111 is a valid old value.
        Row user = loginNewUser().set("ppassword", MD5Utils.getMd5ByThree("111111"));
        ChangeLoginPwdActivity activity = open(2);
        type(activity, "111111", "222222", "222222");
        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals(MD5Utils.getMd5ByThree("222222"), user.str("ppassword"));
    }

    @Test
    public void changePayPasswordWithDifferentNewPasswordsShowsTheMismatch() {
        loginNewUser().set("ppassword", MD5Utils.getMd5ByThree("111111"));
        ChangeLoginPwdActivity activity = open(2);
        type(activity, "111111", "222222", "222222");
        ((EditText) activity.findViewById(R.id.edit_new_psd)).setText("222223");
        // The second field now reads 222223 against 222222 in the third. The mismatch is caught on
        // the device, so the dialog appears without waiting.
        submit(activity);
        // This message is shown in a platform alert dialog, not in the app's tv_tip dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("两次填写的密码不一致，", message.getText().toString());
    }

    private static ChangeLoginPwdActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLoginPwdActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ChangeLoginPwdActivity.class, intent).setup().get();
    }

    private static void type(ChangeLoginPwdActivity activity, String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.edit_old_psd)).setText(old);
        ((EditText) activity.findViewById(R.id.edit_new_psd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.edit_new_psd_again)).setText(again);
    }

    private static void submit(ChangeLoginPwdActivity activity) {
        activity.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
