/*
 * Fetches the title list and the data list through ApiService, sending the user's OAuth token and
 * secret with each request. A loading message is shown while a request runs. On either success or
 * failure, loading is hidden first and then the result or error code and message go to the
 * attached ZhouBianListView.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.preference.UserController;

public class ZhouBianListPresenter extends MvpPresenter<ZhouBianListView>
{
    /**
     * Observer of the latest list request; null until getZhouBianList first runs.
     */
    private ApiObserver<ZhouBianDataListBean> listObserver;

    public void getZhouBianTitle()
    {
        getView().showLoading("正在加载......");
        // Title requests are not tracked, so a repeated call leaves the earlier one in flight.
        getNetData(RetrofitManager.get().create(ApiService.class).getZhouBianTitleList(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<ZhouBianTitleListBean>()
        {
            @Override
            public void onSuccess(ZhouBianTitleListBean result)
            {
                getView().hideLoading();
                getView().onZhouBianTitleListSuccess(result);
            }

            @Override
            public void onFailure(int errCode, String errMsg)
            {
                getView().hideLoading();
                getView().onZhouBianTitleListFailure(errCode, errMsg);
            }
        });
    }

    public void getZhouBianList(String lng, String lat, String sort, String label_id)
    {
        getView().showLoading("正在加载......");
        // A newer list request replaces a pending one, so a late reply for a tab left behind is
        // dropped instead of landing in the tab now shown.
        if (listObserver != null)
        {
            listObserver.dispose();
        }
        listObserver = new ApiObserver<ZhouBianDataListBean>()
        {
            @Override
            public void onSuccess(ZhouBianDataListBean result)
            {
                getView().hideLoading();
                getView().onZhouBianListSuccess(result);
            }

            @Override
            public void onFailure(int errCode, String errMsg)
            {
                getView().hideLoading();
                getView().onZhouBianListFailure(errCode, errMsg);
            }
        };
        // The request starts only after listObserver holds the new observer, so the next call can
        // dispose this one.
        getNetData(RetrofitManager.get().create(ApiService.class).getZhouBianDataList(UserController.getOauthToken(), UserController.getOauthTokenSecret(), lng, lat, sort, label_id), listObserver);
    }
}
