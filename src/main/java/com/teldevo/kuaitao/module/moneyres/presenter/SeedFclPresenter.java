package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;
import com.teldevo.kuaitao.module.moneyres.view.SeedFclView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 优惠券记录，type 1 为已打卡，2 为已过期
 */
public class SeedFclPresenter extends MvpPresenter<SeedFclView> {

    /**
     * Sets the counter back to 0. The pre-increment in getFinancesDetails then makes a refresh
     * always request page 1.
     */
    public void refresh(String type, String time) {
        nowPage = 0;
        getFinancesDetails(type, time, 1);
    }

    public void loadMore(String type, String time) {
        getFinancesDetails(type, time, 2);
    }

    /**
     * load_type 1 为刷新，2 为加载更多
     */
    private void getFinancesDetails(String type, String time, final int load_type) {
        // ++nowPage advances the counter before the request is built. A refresh asks for page 1,
        // and each later load more asks for 2, 3 and so on.
        getNetData(RetrofitManager.get().create(ApiService.class).getFinancesDetails(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                type, time, ++nowPage), new ApiObserver<CouponRecordBean>() {
            @Override
            public void onSuccess(CouponRecordBean data) {
                if (load_type == 1) {
                    getView().onGetRefreshSuccess(data);
                } else {
                    getView().onGetLoadMoreSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed refresh leaves the counter where it is; only the load more branch rolls
                // it back.
                if (load_type == 1) {
                    getView().OnGetRefreshFailure(message);
                } else {
                    // The failed page is asked again on the next load more.
                    nowPage--;
                    getView().OnGetLoadMoreFailure(message);
                }
            }
        });
    }
}
