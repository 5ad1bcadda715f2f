package com.teldevo.kuaitao.myutil;

import android.widget.TextView;
import android.widget.Toast;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.mybean.JsonResult;

/**
 * 结果提示（Toast）与返回结果判断
 */
public class ResultUtils {

    public static void showToast(String message) {
        if (JudgeStringUtil.isEmpty(message)) {
            return;
        }
        // Uses the application context, so the toast does not depend on the calling screen. A null
        // or empty message shows nothing.
        Toast.makeText(LianwoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(LianwoApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示输入框的 hint 文字，没有 hint 时提示数据不完整
     */
    public static void showToast(TextView textView) {
        if (textView == null) {
            return;
        }
        // getHint() can be null and is checked before toString. A blank hint also falls back to
        // the generic message.
        if (textView.getHint() == null || JudgeStringUtil.isEmpty(textView.getHint().toString())) {
            showToast("没有获取到完整数据");
        } else {
            showToast(textView.getHint().toString());
        }
    }

    public static void showToastLong(String message) {
        if (JudgeStringUtil.isEmpty(message)) {
            return;
        }
        Toast.makeText(LianwoApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToastLong(int resId) {
        Toast.makeText(LianwoApplication.getInstance(), resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 返回结果 status 为 "1" 表示成功
     */
    public static boolean jsonIsSuccess(JsonResult result) {
        // A null result counts as failure. The comparison starts from the literal, so a null
        // status is also a failure.
        return result != null && "1".equals(result.status);
    }
}
