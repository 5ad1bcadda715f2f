/*
 * Pairs each created view with a presenter: createPresenter runs in onViewCreated and the fragment
 * attaches itself as the view, then onDestroyView detaches and drops the presenter, so each
 * presenter lives for one view.
 */
package com.teldevo.kuaitao.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.base.view.MvpView;

public abstract class MvpShowFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseShowFragment
        implements MvpView {

    protected P mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // Unchecked cast, so the subclass must implement V, and createPresenter must not return
        // null.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ( mPresenter!= null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    protected abstract P createPresenter();
}
