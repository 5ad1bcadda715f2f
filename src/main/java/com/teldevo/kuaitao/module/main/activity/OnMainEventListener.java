package com.teldevo.kuaitao.module.main.activity;

/**
 * 首页各tab通知MainActivity的事件
 */
public interface OnMainEventListener {

    //打开左侧抽屉
    void onOpenDrawer();

    //弹出发红包面板
    void onInvokingDialogWithBonus();

    //点击中间圆形按钮发红包
    void onCircleButtonWithBonus();
}
