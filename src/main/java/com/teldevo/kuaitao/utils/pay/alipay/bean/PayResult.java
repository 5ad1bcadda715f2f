/*
 * Holds the outcome of an Alipay payment, filled either by parsing a raw string of
 * semicolon-separated key={value} pairs or by copying entries from a map. The constructors fill
 * the three fields, and isSuccess, isCancel and isPaying compare the status against fixed codes. A
 * field stays null when the input is empty or its key is absent.
 */
package com.teldevo.kuaitao.utils.pay.alipay.bean;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    /**
     * 原始返回数据
     */
    private String result;
    /**
     * <p>9000：交易成功</p>
     * <p>8000：交易处理中</p>
     * <p>6001：交易取消</p>
     */
    private String resultStatus;
    /**
     * 提示信息
     */
    private String memo;

    public static final String RESULT_STATUS_SUCCESS = "9000";
    public static final String RESULT_STATUS_CANCEL = "6001";
    public static final String RESULT_STATUS_PAYING = "8000";



    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult))
            return;

        // Each piece is matched by its leading key, so a string like
        // "resultStatus={9000};memo={};result={...}" yields three pieces, and each piece is
        // checked against every key.
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null)
            return;

        // Keys other than the three known ones are ignored, and a null map leaves every field
        // null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    /**
     * The value runs from just after "key={" to the last closing brace in the piece, so braces
     * inside the value are kept; for "memo={ok}" it returns "ok".
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    /**
     * TextUtils.equals treats a null status as unequal, so a result with no parsed status never
     * counts as a success.
     */
    public boolean isSuccess() {
        return TextUtils.equals(resultStatus, RESULT_STATUS_SUCCESS);
    }

    public boolean isCancel() {
        return TextUtils.equals(resultStatus, RESULT_STATUS_CANCEL);
    }

    public boolean isPaying(){
        return TextUtils.equals(resultStatus, RESULT_STATUS_PAYING);
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
