package com.teldevo.kuaitao.module.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.settting.activity.SettingActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends LoginTestCase {

    /**
     * Only the count is compared with what the splash requests, so keep this list the same length.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};


    @Test
    public void firstLaunchAsksConsentThenGuideOpensSplash() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Only the first launch shows the consent dialog.
        assertTrue(dialogText().contains("《联我用户协议》和《联我隐私政策》"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(welcome.isFinishing());
        Activity guide = Robolectric.buildActivity(GuidePageActivity.class, next(welcome, GuidePageActivity.class)).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_viewPager);
        View enter = guide.findViewById(R.id.btn_splash);
        // The guide has 4 pages. The enter button shows only once the last one (index 3) is
        // current.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3, false);
        // Runs the posted page-change work without moving the clock.
        idle(0);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        next(guide, SplashActivity.class);
    }

    @Test
    public void refusedConsentClosesApp() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(welcome.isFinishing());
        // Refusing consent finishes the screen and starts nothing.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToSplash() {
        // With the first-welcome flag set, no consent dialog shows.
        PrefereUtil.putAppFirstWelcomeFlag();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(dialogText());
        // The splash starts only after a delay, and 1000 ms is enough for it.
        idle(1000);
        next(welcome, SplashActivity.class);
    }

    @Test
    public void splashWithRefusedPermissionsOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PERMISSIONS.length, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_MULTIPLE_PERMISSION, PERMISSIONS, new int[PERMISSIONS.length]);
        assertTrue(dialogText().startsWith("软件需要"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // After the explanation is cancelled, login opens once 1000 ms have passed.
        idle(1000);
        next(splash, LoginActivity.class);
    }

    @Test
    public void splashWithStoredLoginOpensMainScreen() {
        loginNewUser();
        // Granted up front, so the splash goes on with the stored login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        next(splash, MainActivity.class);
    }

    @Test
    public void loginWithRightPasswordOpensMainScreen() {
        Row user = registerUser(newPhone(), "secret88");
        LoginActivity login = typeLogin(user.str("phone"), "secret88", true);
        waitForNext(login, MainActivity.class);
        assertTrue(UserController.isLogin());
        assertEquals(String.valueOf(user.id()), UserController.getUserId());
        // The stored id and token are the server's values for this user.
        assertEquals(user.str("oauth_token"), UserController.getOauthToken());
    }

    @Test
    public void loginOfUserWhoNeverAgreedOpensNewUserAgreement() {
        // An empty is_new marks a user who never agreed.
        Row user = registerUser(newPhone(), "secret88").set("is_new", "");
        LoginActivity login = typeLogin(user.str("phone"), "secret88", true);
        waitForNext(login, ActNewUserWelcomeToLianwo.class);
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() {
        Row user = registerUser(newPhone(), "secret88");
        typeLogin(user.str("phone"), "secret99", true);
        waitForDialog("账号或密码错误");
        // A failed login leaves the device logged out.
        assertFalse(UserController.isLogin());
    }

    @Test
    public void loginWithoutAgreementAsksToAgree() {
        LoginActivity login = typeLogin(newPhone(), "secret88", false);
        assertEquals("请先阅读并同意用户协议和隐私政策", dialogText());
        // An unticked agreement stops the login before anything is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forcedLogoutOpensLoginWithNotice() {
        Row user = loginNewUser();
        // Logs the same account in again through the server, as another device would. The next
        // screen's request then sends this app to login.
        post("Oauth", "authorize", "login", user.str("phone"), "password", MD5Utils.getMd5ByThree("123456"));
        Activity open = Robolectric.setupActivity(SettingActivity.class);
        Intent intent = waitForNext(open, LoginActivity.class);
        assertFalse(UserController.isLogin());
        assertTrue(open.isFinishing());
        // LoginActivity shows the notice from the intent it was started with.
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertTrue(dialogText().startsWith("你的联我账号在其他设备上登录过"));
        assertEquals("账号安全", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    private static LoginActivity typeLogin(String account, String password, boolean agreed) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.Login_PhoneEt)).setText(account);
        ((TextView) login.findViewById(R.id.Login_PswEt)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(agreed);
        View button = login.findViewById(R.id.Login_LoginBtn);
        // Both fields are filled here, so the button must already be enabled.
        assertTrue(button.isEnabled());
        click(button);
        return login;
    }

    private static void idle(long millis) {
        // Advances the main-looper clock by millis and runs what falls due. 0 runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
