package com.teldevo.kuaitao.myutil;

import android.app.Activity;

/**
 * 在线参数（客服联系方式、公告、版本提示）。在线参数服务未接入，没有可取的参数：
 * 客服联系方式为空，公告与版本提示不做任何事。
 */
public class UmengOnlineUtil {

    public static String getCustomerService() {
        // Always empty, so callers must handle a missing contact.
        return "";
    }

    public static void checkNewVersion() {
    }

    public static void checkNotice(Activity activity) {
    }
}
