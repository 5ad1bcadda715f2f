/*
 * Keeps the signed-in user's account data in one shared preferences file and exposes it through
 * static getters and setters, and turns push delivery on and off for that user. init must run
 * before any other method, because every method reads or writes the single static preferences
 * handle. The login methods write their fields in one batch, and clearLoginInfo resets them.
 * resumePush reads the stored user id and login flag to decide whether to register that id as the
 * push alias.
 */
package com.teldevo.kuaitao.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.LogUtil;

public class UserController {

    public static final String TAG = UserController.class.getSimpleName();

    /**
     * Set only by init and null until then, so a getter or setter called earlier throws a
     * NullPointerException.
     */
    private static SharedPreferences user_sp;

    /**
     * Preference keys: renaming one leaves any value already stored under the old key unread.
     */
    private static String KEY_USER_ID="userId";
    private static String KEY_PHONE="phone";
    private static String KEY_PASSWORD="password";
    private static String KEY_OAUTH_TOKEN="oauth_token";
    private static String KEY_OAUTH_TOKEN_SECRET="oauth_token_secret";
    private static String KEY_OAUTH_AVATAR="avatar";//用户头像
    private static String KEY_OAUTH_UNAME="uname";//用户昵称
    private static String KEY_OAUTH_LIANWONUMBER="lianwonumber";//链蜗号
    private static String KEY_OAUTH_IS_NEW="is_new";
    private static String KEY_OAUTH_IS_MONEY="is_money";
    private static String KEY_OAUTH_IS_PUBLIC="is_public";
    private static String KEY_PPASSWD="is_paypassword";
    private static String KEY_EMAIL="email";
    private static final String KEY_IS_LOGIN = "isLogin";

    /**
     * Synchronized and guarded by the null check, so repeated or concurrent calls keep the first
     * handle. The file is named after this class's fully qualified name and opened in private mode
     * with the multi-process flag added.
     */
    public static synchronized void init(Context context) {
        if (null == user_sp) {
            user_sp = context.getSharedPreferences(UserController.class.getName(), Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        }
    }

    /**
     * The getters fall back to an empty string, or to false for the two boolean flags, when a key
     * has never been written.
     */
    public static String getUserId() {
        return user_sp.getString(KEY_USER_ID, "");
    }

    public static String getPhone() {
        return user_sp.getString(KEY_PHONE, "");
    }

    public static String getPsw() {
        return user_sp.getString(KEY_PASSWORD, "");
    }

    public static String getOauthToken() {
        return user_sp.getString(KEY_OAUTH_TOKEN, "");
    }

    public static String getOauthTokenSecret(){
        return user_sp.getString(KEY_OAUTH_TOKEN_SECRET, "");
    }

    public static boolean isLogin() {
        return user_sp.getBoolean(KEY_IS_LOGIN, false);
    }

    public static boolean ppasswd(){
        return user_sp.getBoolean(KEY_PPASSWD, false);
    }

    public static String getEmail(){
        return user_sp.getString(KEY_EMAIL, "");
    }

    public static String getAvatar() {
        return user_sp.getString(KEY_OAUTH_AVATAR, "");
    }

    public static String getUname() {
        return user_sp.getString(KEY_OAUTH_UNAME, "");
    }

    public static String getLianwonumber() {
        return user_sp.getString(KEY_OAUTH_LIANWONUMBER, "");
    }

    /**
     * Writes every field through one editor, so the whole login is committed together. apply
     * updates the in-memory values at once and writes to disk in the background, so the getters
     * see the new values as soon as this returns.
     */
    public static void saveLoginInfo(String uid, String phone, String pw, String oauth_token, String oauth_token_secret, String avatar, String uname, String link_number, String is_new , String is_money , String is_public, boolean isLogin, boolean isPayPassword, String email){
        Log.d(TAG, "saveLoginInfo，uid:"+uid+"，avatar:"+avatar+"，uname:"+uname+"，lianwonumber:"+link_number+"，is_new:"+ is_new +"，is_money:"+ is_money +"，is_public:"+ is_public);
        user_sp.edit()
                .putString(KEY_USER_ID, uid)
                .putString(KEY_PHONE,phone)
                .putString(KEY_PASSWORD,pw)
                .putString(KEY_OAUTH_AVATAR, avatar)
                .putString(KEY_OAUTH_UNAME, uname)
                .putString(KEY_OAUTH_LIANWONUMBER, link_number)
                .putString(KEY_OAUTH_TOKEN, oauth_token)
                .putString(KEY_OAUTH_TOKEN_SECRET, oauth_token_secret)
                .putString(KEY_OAUTH_IS_NEW, is_new)
                .putString(KEY_OAUTH_IS_MONEY, is_money)
                .putString(KEY_OAUTH_IS_PUBLIC, is_public)
                .putBoolean(KEY_IS_LOGIN, isLogin)
                .putBoolean(KEY_PPASSWD,isPayPassword)
                .putString(KEY_EMAIL, email).apply();

    }

    /**
     * Unlike saveLoginInfo, this leaves phone, password, the pay-password flag and email
     * untouched, so values saved by an earlier login stay in place.
     */
    public static void savewxLoginInfo(String uid,String oauth_token, String oauth_token_secret, String avatar, String uname, String link_number, String is_new , String is_money , String is_public, boolean isLogin){
        Log.d(TAG, "savewxLoginInfo，uid:"+uid+"，avatar:"+avatar+"，uname:"+uname+"，lianwonumber:"+link_number+"，is_new:"+ is_new +"，is_money:"+ is_money +"，is_public:"+ is_public);
        user_sp.edit()
                .putString(KEY_USER_ID, uid)
                .putString(KEY_OAUTH_TOKEN, oauth_token)
                .putString(KEY_OAUTH_AVATAR, avatar)
                .putString(KEY_OAUTH_UNAME, uname)
                .putString(KEY_OAUTH_LIANWONUMBER, link_number)
                .putString(KEY_OAUTH_IS_NEW, is_new)
                .putString(KEY_OAUTH_IS_MONEY, is_money)
                .putString(KEY_OAUTH_IS_PUBLIC, is_public)
                .putString(KEY_OAUTH_TOKEN_SECRET, oauth_token_secret)
                .putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    public static void setPayPasswordSuccess(){
        user_sp.edit().putBoolean(KEY_PPASSWD,true).apply();
    }

    /**
     * The is_new, is_money and is_public flags are stored as the strings passed in, and an unset
     * flag reads back as an empty string.
     */
    public static String getKeyOauthIsNew() {
        return user_sp.getString(KEY_OAUTH_IS_NEW,"");
    }


    public static void setKeyOauthIsNew(String is_new) {
        user_sp.edit().putString(KEY_OAUTH_IS_NEW, is_new).apply();
    }

    public static String getKeyOauthIsMoney() {
        return user_sp.getString(KEY_OAUTH_IS_MONEY,"");
    }

    public static void setKeyOauthIsMoney(String is_money) {
        user_sp.edit().putString(KEY_OAUTH_IS_MONEY, is_money).apply();
    }

    public static void setUname(String uname){
        user_sp.edit().putString(KEY_OAUTH_UNAME,uname).apply();
    }

    public static void setLianwonumber(String number){
        user_sp.edit().putString(KEY_OAUTH_LIANWONUMBER,number).apply();
    }

    public static String getKeyOauthIsPublic() {
        return user_sp.getString(KEY_OAUTH_IS_PUBLIC,"");
    }

    public static void setKeyOauthIsPublic(String is_public) {
        user_sp.edit().putString(KEY_OAUTH_IS_PUBLIC, is_public).apply();
    }

    public static void saveLoginInfoAvatar(String avatar) {
        user_sp.edit().putString(KEY_OAUTH_AVATAR, avatar).apply();
    }

    /**
     * Resets the login fields to the same empty or false values an unwritten key would give, so
     * isLogin turns false and getUserId returns an empty string. Email is left as it was.
     */
    public static void clearLoginInfo() {
        user_sp.edit()
                .putString(KEY_USER_ID,"")
                .putString(KEY_PHONE,"")
                .putString(KEY_PASSWORD,"")
                .putString(KEY_OAUTH_AVATAR, "")
                .putString(KEY_OAUTH_UNAME, "")
                .putString(KEY_OAUTH_LIANWONUMBER, "")
                .putString(KEY_OAUTH_TOKEN, "")
                .putString(KEY_OAUTH_TOKEN_SECRET, "")
                .putString(KEY_OAUTH_IS_NEW, "")
                .putString(KEY_OAUTH_IS_MONEY, "")
                .putString(KEY_OAUTH_IS_PUBLIC, "")
                .putBoolean(KEY_PPASSWD,false)
                .putBoolean(KEY_IS_LOGIN, false).apply();
        user_sp.edit().clear();
    }

    /**
     * Resumes push at once, then after 3000 ms registers the user id as the alias. It must be
     * called on a thread with a Looper, because new Handler() throws otherwise.
     */
    public static void resumePush(){
        // The alias is read now, but the login flag is checked when the delayed task runs, so a
        // logout within the delay skips the alias.
        final String alias = getUserId();
        JPushInterface.resumePush(LianwoApplication.getInstance());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (JudgeStringUtil.isEmpty(alias)) {
                    LogUtil.d(TAG, "用户标识获取失败，开启极光别名推送失败");
                    return;
                }
                if (!isLogin()) {
                    LogUtil.d(TAG, "用户未登录，开启极光别名推送失败");
                    return;
                }
                // Reached only when the alias is non-empty and the user is logged in.
                JPushInterface.setAlias(LianwoApplication.getInstance(), 0, alias);
            }
        }, 3000);
    }

    /**
     * Removes the alias at once and stops push 3000 ms later, so the deletion is issued while push
     * is still running. It has the same Looper requirement as resumePush.
     */
    public static void stopPush(){
        getUserId();
        JPushInterface.deleteAlias(LianwoApplication.getInstance(), 0);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JPushInterface.stopPush(LianwoApplication.getInstance());
            }
        }, 3000);
    }
}
