package com.teldevo.kuaitao.event;

/**
 * EventBus 事件：以事件名区分，如 "send_bonus_by_wallet_success"。
 */
public class EventBusBean {

    private String eventName;

    public EventBusBean(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
