/*
 * Fetches one page of bonus items for BonusSubStateFragment. The page number comes from the
 * caller, and the page size comes from pageRows, which MvpPresenter provides.
 */
package com.teldevo.kuaitao.module.bonus.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonus.view.BonusSubView;
import com.teldevo.kuaitao.preference.UserController;

public class BonusSubPresenter extends MvpPresenter<BonusSubView> {

    /**
     * 获取子红包列表
     */
    public void getBonusData(String tid,String number,String lat, String lng, int pageNum) {
        // The caller keeps track of page numbers; this presenter just passes pageNum through
        // together with the user's OAuth token and secret.
        getNetData(RetrofitManager.get().create(ApiService.class).getBonusData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), tid, number, lat,lng,pageNum,pageRows),
                new ApiObserver<IndexBonusDataListBean>() {
                    @Override
                    public void onSuccess(IndexBonusDataListBean bean) {
                        // hideLoading runs before the result callback on both paths, so any
                        // loading dialog is gone before the view reacts.
                        getView().hideLoading();
                        getView().onGetBonusDataSuccess(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().hideLoading();
                        getView().onGetBonusDataFailure(msg);
                    }
                });
    }
}
