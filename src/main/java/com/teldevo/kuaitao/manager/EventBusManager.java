package com.teldevo.kuaitao.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局 EventBus：与各页面注册时用的 EventBus.getDefault() 是同一个。
 */
public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public EventBus getGlobaEventBus() {
        return EventBus.getDefault();
    }
}
