/*
 * Same presenter lifecycle as the show variant, layered on the state fragment: a new presenter is
 * created and attached per view and released when that view is destroyed.
 */
package com.teldevo.kuaitao.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.base.view.MvpView;

public abstract class MvpStateFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseStateFragment
        implements MvpView {

    protected P mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // Runs after onCreateView has set the content, so the presenter may drive showDataView or
        // showEmptyView; the cast requires the subclass to implement V.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    protected abstract P createPresenter();
}
