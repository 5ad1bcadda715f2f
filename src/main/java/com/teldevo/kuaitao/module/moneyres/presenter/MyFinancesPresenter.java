package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.module.moneyres.view.MyFinanceView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 我的优惠券列表与删除
 */
public class MyFinancesPresenter extends MvpPresenter<MyFinanceView> {

    /**
     * Loads one page of the list with no loading dialog, unlike deNotice. Failures only pass the
     * message to the view; the code is dropped.
     */
    public void getFinanceData(String user_group, String type, String latitude, String longitude, String page) {
        getNetData(RetrofitManager.get().create(ApiService.class).getMyFinances(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                user_group, type, latitude, longitude, page), new ApiObserver<MyFinanceBean>() {
            @Override
            public void onSuccess(MyFinanceBean data) {
                getView().onGetSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().OnGetFailure(message);
            }
        });
    }

    /**
     * Shows a blocking loading dialog first. Both callbacks hide it before reporting, so it closes
     * whether the delete succeeds or fails.
     */
    public void deNotice(String bonus_code, String bonus_id, String uid) {
        getView().showLoading("正在删除......");
        getNetData(RetrofitManager.get().create(ApiService.class).deNotice(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                bonus_code, bonus_id, uid), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                getView().hideLoading();
                getView().onDelectNoticeSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onDelectNoticeFailure(message);
            }
        });
    }
}
