package com.teldevo.kuaitao.base.activity;

import android.os.Bundle;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.base.view.MvpView;

/**
 * MVP 的 Activity 基类：在子类的 onCreate 内容执行之前创建并绑定 Presenter，销毁时解除绑定。
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity
        implements MvpView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so base setup is done. A null presenter is allowed and
        // skips attaching.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // This is an unchecked cast, so the subclass must itself implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        // detachView disposes pending requests, so their callbacks no longer reach this destroyed
        // activity.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P createPresenter();
}
