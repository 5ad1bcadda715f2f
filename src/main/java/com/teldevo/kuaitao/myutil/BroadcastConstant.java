package com.teldevo.kuaitao.myutil;

/**
 * 应用内广播的 Action
 */
public class BroadcastConstant {

    /**
     * 安装包下载进度，extra "Message" 为百分比，失败为 -1
     */
    public static final String APP_UPDATE_PROGRESS = "com.teldevo.kuaitao.APP_UPDATE_PROGRESS";

    /**
     * 收到推送消息
     */
    public static final String FROM_PUSH_MESSAGE = "com.teldevo.kuaitao.FROM_PUSH_MESSAGE";
}
