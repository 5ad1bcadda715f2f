package com.teldevo.kuaitao.base.presenter;

import com.teldevo.kuaitao.http.ApiObserver;

import io.reactivex.Observable;

/**
 * 能发起网络请求的基类：getNetData 订阅请求并把结果交给 ApiObserver。
 */
public abstract class BaseNetPresenter {

    /**
     * Subclasses decide threading and lifecycle; results go to the given observer.
     */
    protected abstract <T> void getNetData(Observable<T> observable, ApiObserver<T> observer);
}
