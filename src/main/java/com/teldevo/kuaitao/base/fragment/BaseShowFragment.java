package com.teldevo.kuaitao.base.fragment;

import android.view.View;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * 直接显示布局的 Fragment 基类（没有空数据状态切换）：setContentView 后绑定视图，
 * useEventBus() 返回 true 时注册 EventBus。
 */
public abstract class BaseShowFragment extends BaseRootFragment {

    @Override
    public void setContentView(View view) {
        // Views are bound only after super.setContentView has set the layout.
        super.setContentView(view);
        ButterKnife.bind(this, view);
        // The isRegistered check avoids EventBus throwing on a second register if setContentView
        // runs again.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when setContentView never ran and so nothing was
        // registered.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否使用 EventBus
     */
    protected boolean useEventBus() {
        return false;
    }
}
