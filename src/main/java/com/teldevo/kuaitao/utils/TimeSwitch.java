package com.teldevo.kuaitao.utils;

/**
 * 时长显示
 */
public class TimeSwitch {

    /**
     * 秒数转为“X天X小时X分X秒”，从第一个不为 0 的单位写起；0 或负数为“0秒”
     */
    public static String secondToTime(long second) {
        if (second <= 0) {
            return "0秒";
        }
        // For example, 3661 gives "1小时1分1秒". Once a larger unit is shown, smaller ones are shown
        // even when zero, so 86400 gives "1天0小时0分0秒".
        long days = second / 86400;
        long hours = second % 86400 / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");
        return sb.toString();
    }
}
