package com.teldevo.kuaitao.myutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldevo.kuaitao.bean.BonusHistoryDesBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用设置（SharedPreferences）：定位结果、欢迎页标记、登录账号、更新提示、留言历史等。
 * 由 LianwoApplication.onCreate 调用 init 设置 Context。
 */
public class PrefereUtil {

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String ADDRESS = "address";

    private static final String APP_FIRST_WELCOME = "appFirstWelcomeFlag";
    private static final String MAIN_FIRST_WELCOME = "mainFirstWelcomeFlag";
    private static final String RED_PACKAGE_FIRST_WELCOME = "redPackageFirstWelcomeFlag";
    private static final String BONUS_DES_HISTORY = "bonusDesHistory";
    private static final String LOGIN_PASSWORD = "loginPassword";

    /**
     * Null until init runs. Every accessor below throws NullPointerException if it is called
     * before init.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Keeps the application context, so this static field holds no Activity.
        sp = context.getApplicationContext().getSharedPreferences("lianwo_prefere", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "" rather than null.
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static double getDouble(String key, double defValue) {
        if (!sp.contains(key)) {
            return defValue;
        }
        // Doubles are stored as the 64-bit pattern of a long, because SharedPreferences has no
        // double type.
        return Double.longBitsToDouble(sp.getLong(key, Double.doubleToLongBits(defValue)));
    }

    public static void putDouble(String key, double value) {
        // The raw bits are written and longBitsToDouble reverses them exactly.
        sp.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static String getLatitude() {
        // With no stored value this returns "0.0", not an empty string.
        return String.valueOf(getDouble(LATITUDE, 0.0));
    }

    public static String getLongitude() {
        return String.valueOf(getDouble(LONGITUDE, 0.0));
    }

    public static String getAppFirstWelcomeFlag() {
        return getString(APP_FIRST_WELCOME);
    }

    /**
     * The flag is stored as "1". Until then the getter returns "".
     */
    public static void putAppFirstWelcomeFlag() {
        putString(APP_FIRST_WELCOME, "1");
    }

    public static String getMainFirstWelcomeFlag() {
        return getString(MAIN_FIRST_WELCOME);
    }

    public static void putMainFirstWelcomeFlag() {
        putString(MAIN_FIRST_WELCOME, "1");
    }

    public static String getRedPackageFirstWelcomeFlag() {
        return getString(RED_PACKAGE_FIRST_WELCOME);
    }

    public static void putRedPackageFirstWelcomeFlag() {
        putString(RED_PACKAGE_FIRST_WELCOME, "1");
    }

    /**
     * 退出登录：不再保留登录密码，账号留作下次登录时填入
     */
    public static void loginOut(Context context) {
        sp.edit().remove(LOGIN_PASSWORD).apply();
    }

    /**
     * 红包留言历史，最新的在前
     */
    public static List<BonusHistoryDesBean> getBonusDesHistoryDate() {
        String json = getString(BONUS_DES_HISTORY);
        if (JudgeStringUtil.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<BonusHistoryDesBean> list = new Gson().fromJson(json, new TypeToken<List<BonusHistoryDesBean>>() {
        }.getType());
        // Gson can return null, for example when the text is "null". Returning an empty list lets
        // callers always add to it.
        return list == null ? new ArrayList<BonusHistoryDesBean>() : list;
    }

    /**
     * 加入一条留言；同样内容的旧记录被新的替换
     */
    public static void updateBonusDesHistoryDate(BonusHistoryDesBean bean) {
        List<BonusHistoryDesBean> list = getBonusDesHistoryDate();
        Iterator<BonusHistoryDesBean> it = list.iterator();
        while (it.hasNext()) {
            BonusHistoryDesBean old = it.next();
            // Matching is on the text only, so a bean with a different history id still replaces
            // an older one with the same text.
            if (equals(old.getBonusHistoryDes(), bean.getBonusHistoryDes())) {
                it.remove();
            }
        }
        // Inserting at index 0 keeps the newest entry first. The list is never trimmed and grows
        // with each new text.
        list.add(0, bean);
        putString(BONUS_DES_HISTORY, new Gson().toJson(list));
    }

    public static void delBonusDesHistoryDate(BonusHistoryDesBean bean) {
        List<BonusHistoryDesBean> list = getBonusDesHistoryDate();
        Iterator<BonusHistoryDesBean> it = list.iterator();
        while (it.hasNext()) {
            BonusHistoryDesBean old = it.next();
            // Deletion needs both the id and the text to match, unlike update, which matches on
            // text alone.
            if (equals(old.getHistory_id(), bean.getHistory_id())
                    && equals(old.getBonusHistoryDes(), bean.getBonusHistoryDes())) {
                it.remove();
            }
        }
        putString(BONUS_DES_HISTORY, new Gson().toJson(list));
    }

    private static boolean equals(String a, String b) {
        // Two nulls count as equal.
        return a == null ? b == null : a.equals(b);
    }
}
