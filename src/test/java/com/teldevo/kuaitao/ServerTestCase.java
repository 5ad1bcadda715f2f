package com.teldevo.kuaitao;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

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
    private static int newUsers;

    /**
     * Starts the stand-in once (a later test class gets the same one) and points lianwo.host at it. JUnit's
     * BeforeClass runs before Robolectric creates the application, so UrlConstant reads the stand-in's host.
     */
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    /** The stand-in, for reading and preparing its state directly. */
    protected static ApiServer server() {
        return server;
    }

    /**
     * Runs the main looper until the condition holds (requests answer on background threads and post their
     * results to it), failing after ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one api.php request as the app does (a url-encoded form) and returns its JSON answer. */
    protected static JsonObject post(String mod, String act, String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url(server.baseUrl() + "api.php?mod=" + mod + "&act=" + act)
                .post(form.build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a user through the stand-in as the registration screens do (the SMS code, Oauth.signIn and the
     * new-user page's Cshop.UpdataUserAttri), without logging the app in. Returns the user's row.
     */
    protected static Row registerUser(String phone, String password) {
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
        registerUser(phone, "123456");
        String password = MD5Utils.getMd5ByThree("123456");
        JsonObject data = post("Oauth", "authorize", "login", phone, "password", password).getAsJsonObject("data");
        UserController.saveLoginInfo(data.get("uid").getAsString(), phone, password,
                data.get("oauth_token").getAsString(), data.get("oauth_token_secret").getAsString(),
                data.get("avatar").getAsString(), data.get("uname").getAsString(),
                data.get("lianwonumber").getAsString(), data.get("is_new").getAsString(),
                data.get("is_money").getAsString(), data.get("is_public").getAsString(), true,
                data.get("ppasswd").getAsBoolean(), data.get("email").getAsString());
        return server.userByAccount(phone);
    }
}
