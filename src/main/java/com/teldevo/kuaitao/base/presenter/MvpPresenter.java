package com.teldevo.kuaitao.base.presenter;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.http.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * MVP 的 Presenter 基类：持有 View，请求在 io 线程执行、结果回到主线程，
 * View 解除绑定时取消尚未完成的请求。分页列表用 nowPage、pageRows、totalPages 与 hasMore()。
 */
public class MvpPresenter<V extends MvpView> {

    protected final String TAG = getClass().getSimpleName();

    private V mView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 当前已请求的页码，刷新时置 0，请求前加 1
     */
    protected int nowPage = 0;
    /**
     * 每页条数
     */
    protected int pageRows = 10;
    /**
     * 服务器返回的总页数
     */
    protected int totalPages = 0;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        // Requests are disposed before the view is dropped. clear, unlike dispose, lets the
        // container accept requests after a later attach.
        compositeDisposable.clear();
        this.mView = null;
    }

    /**
     * Returns null before attachView and after detachView.
     */
    public V getView() {
        return mView;
    }

    /**
     * For example, after page 3 of 5, 3 < 5 means more pages exist. With totalPages 0, nothing
     * more loads.
     */
    protected boolean hasMore() {
        return nowPage < totalPages;
    }

    protected <T> void getNetData(ObservableSource<T> observable, ApiObserver<T> observer) {
        // A null source is ignored, and the observer then gets no callback.
        if (observable == null) {
            return;
        }
        // The observer is added before subscribing, so it is tracked even if the request ends
        // immediately.
        compositeDisposable.add(observer);
        Observable.wrap(observable).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
