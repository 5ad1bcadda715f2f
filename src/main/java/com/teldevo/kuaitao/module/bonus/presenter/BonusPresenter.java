/*
 * Loads the bonus list for the home screen for a given tid and passes it to a BonusView. The
 * request carries the logged-in user's OAuth token and secret.
 */
package com.teldevo.kuaitao.module.bonus.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.IndexBonusListBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonus.view.BonusView;
import com.teldevo.kuaitao.preference.UserController;

public class BonusPresenter extends MvpPresenter<BonusView> {

    /**
     * 获取首页的红包列表
     */
    public void getIndexBonusList(String tid){
        // The result goes straight to the view's success or failure method; the loading state is
        // not touched here.
        getNetData(RetrofitManager.get().create(ApiService.class).getIndexBonusList(UserController.getOauthToken(),UserController.getOauthTokenSecret(),tid),
                new ApiObserver<IndexBonusListBean>(){
            @Override
            public void onSuccess(IndexBonusListBean t) {
                getView().onGetIndexBonusListSuccess(t);
            }

            @Override
            public void onFailure(int code,String msg) {
                getView().onGetIndexBonusListFailure(msg);
            }
        });
    }
}
