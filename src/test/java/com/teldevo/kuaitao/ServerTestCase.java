package com.teldevo.kuaitao;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldevo.kuaitao.module.drawerleft.fragment.DrawerLeftFragment;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import butterknife.internal.DebouncingOnClickListener;
import cn.smssdk.SMSSDK;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.ApiServer;
import standin.Row;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in (stubs/server/standin/ApiServer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    private static ApiServer server;
    /**
     * Static, so generated phones keep counting across the tests of a sandbox.
     */
    private static int newUsers;

    /**
     * Starts the stand-in once (a later test class gets the same one) and points lianwo.host at it. JUnit's
     * BeforeClass runs before Robolectric creates the application, so UrlConstant reads the stand-in's host.
     */
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    /**
     * ButterKnife's click listeners ignore taps until a runnable they post has run; a test that ends before the
     * main looper ran it would leave taps ignored in the next test, so each test starts with taps allowed.
     */
    @Before
    public void allowTaps() throws Exception {
        // The field is static, hence the null target. Its name must match the ButterKnife in use.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A test with another sandbox (say @GraphicsMode NATIVE) loads its own stand-in, which takes over the JVM-wide
     * lianwo.host; each test points it back at the stand-in of its own sandbox, the one server() reads.
     */
    @Before
    public void pointAppAtServer() {
        System.setProperty("lianwo.host", server.baseUrl());
    }

    /**
     * Robolectric gives each test its own application and folders, but statics live on between the tests of a
     * sandbox: MyConstant keeps the storage folder of the first test, FileProvider caches the folders it first
     * resolved, UserController keeps the first test's preferences and DrawerLeftFragment's process-wide instance
     * stays in the last test's main screen. Each test starts with MyConstant's folders emptied (and made again as the
     * app's start makes them) and taken as external storage, FileProvider resolving this test's folders again,
     * UserController reading this test's preferences and no drawer instance yet.
     */
    @Before
    public void resetStaticState() throws Exception {
        // MyConstant's folders all sit under this parent of DOWNLOAD_DIR.
        Path root = new File(MyConstant.DOWNLOAD_DIR).getParentFile().toPath();
        if (Files.exists(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                // Reverse order deletes files before the folders holding them. Failed deletes are
                // ignored.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        Tools.initAllFolder();
        // The root's parent becomes external storage, so the folders lie under it as on a device.
        ShadowEnvironment.setExternalStorageDirectory(root.getParent());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field preferences = UserController.class.getDeclaredField("user_sp");
        preferences.setAccessible(true);
        preferences.set(null, null);
        UserController.init(RuntimeEnvironment.getApplication());
        Field drawer = DrawerLeftFragment.class.getDeclaredField("mFragment");
        drawer.setAccessible(true);
        drawer.set(null, null);
    }

    /** The stand-in, for reading and preparing its state directly. */
    protected static ApiServer server() {
        return server;
    }

    /**
     * Runs the main looper until the condition holds (requests answer on background threads and post their
     * results to it), failing after ten seconds. A condition that throws (say a view still behind the loading
     * skeleton) does not hold yet; its last exception is the cause of the time-out.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A null result counts as not yet.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            // The deadline is checked after an attempt, so the condition is always tried once more
            // at or past it.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app", last);
            }
            try {
                // The pause gives background requests time to answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sends one api.php request as the app does (a url-encoded form) and returns its JSON answer. */
    protected static JsonObject post(String mod, String act, String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        // A trailing name without a value is dropped.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url(server.baseUrl() + "api.php?mod=" + mod + "&act=" + act)
                .post(form.build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Throws if the answer is not a JSON object.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one api.php request as this user (with the user's token pair). */
    protected static JsonObject as(Row user, String mod, String act, String... namesAndValues) {
        // The token pair comes first. copyOf leaves room for the rest, filled by arraycopy; two
        // extra fields give an array of 6.
        String[] all = Arrays.copyOf(new String[]{"oauth_token", user.str("oauth_token"),
                "oauth_token_secret", user.str("oauth_token_secret")}, 4 + namesAndValues.length);
        System.arraycopy(namesAndValues, 0, all, 4, namesAndValues.length);
        return post(mod, act, all);
    }

    /** Types digits on the pay-password keyboard (PayKeyBoard's keys) of this dialog, a tap at a time. */
    protected static void typeOnPayKeyboard(Dialog dialog, String digits) {
        // Indexed by digit: '0' is tv_number_11, '1' to '9' their own keys. Any other character is
        // out of range and throws.
        int[] keys = {R.id.tv_number_11, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (char c : digits.toCharArray()) {
            // Idling around each tap runs the runnable that lets ButterKnife accept the next tap.
            shadowOf(Looper.getMainLooper()).idle();
            dialog.findViewById(keys[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Registers a user through the stand-in as the registration screens do (the SMS code, Oauth.signIn and the
     * new-user page's Cshop.UpdataUserAttri), without logging the app in. Returns the user's row.
     */
    protected static Row registerUser(String phone, String password) {
        // Asks for a code first so getSentCode has one for this phone.
        SMSSDK.getVerificationCode("86", phone);
        JsonObject reply = post("Oauth", "signIn", "phone", phone, "code", SMSSDK.getSentCode(phone),
                "password", MD5Utils.getMd5ByThree(password), "username", "用户" + phone.substring(7));
        JsonObject data = reply.getAsJsonObject("data");
        if (data == null) {
            throw new IllegalStateException(reply.toString());
        }
        post("Cshop", "UpdataUserAttri", "oauth_token", data.get("oauth_token").getAsString(),
                "oauth_token_secret", data.get("oauth_token_secret").getAsString(), "type", "1");
        return server.users().get(data.get("uid").getAsInt());
    }

    /**
     * Registers a new user (password "123456"), logs in through Oauth.authorize and stores the login the way
     * LoginActivity does, so the test starts logged in. Returns the user's row.
     */
    protected static Row loginNewUser() {
        String phone;
        do {
            phone = String.format("139%08d", ++newUsers);
        } while (server.userByAccount(phone) != null);
        Row user = registerUser(phone, "123456");
        loginAs(user);
        return user;
    }

    /** Logs the app in as this registered user (password "123456"): Oauth.authorize, stored as LoginActivity does. */
    protected static void loginAs(Row user) {
        // Must hash the same password that registerUser was given.
        String password = MD5Utils.getMd5ByThree("123456");
        JsonObject data = post("Oauth", "authorize", "login", user.str("phone"), "password", password).getAsJsonObject("data");
        UserController.saveLoginInfo(user.str("id"), user.str("phone"), password, data.get("oauth_token").getAsString(),
                data.get("oauth_token_secret").getAsString(), data.get("avatar").getAsString(), data.get("uname").getAsString(),
                data.get("lianwonumber").getAsString(), data.get("is_new").getAsString(), data.get("is_money").getAsString(),
                data.get("is_public").getAsString(), true, data.get("ppasswd").getAsBoolean(), data.get("email").getAsString());
    }
}
