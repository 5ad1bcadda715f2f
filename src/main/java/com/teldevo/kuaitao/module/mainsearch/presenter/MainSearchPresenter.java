/*
 * Presenter for the home search screen. Each public method creates an ApiService from
 * RetrofitManager and calls it with the user's OAuth token and secret. It passes the Observable to
 * getNetData with an ApiObserver that sends success or failure to the matching MainSearchView
 * callbacks. Order and sign-in requests add an MD5 sign of a fixed prefix plus the user id. Only
 * couponSign shows and hides a loading indicator, and no state is kept between calls.
 */
package com.teldevo.kuaitao.module.mainsearch.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.MainHotSearch;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BottomHotSearchInfo;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.mainsearch.view.MainSearchView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import io.reactivex.Observable;

/**
 * Note.  首页搜索
 */
public class MainSearchPresenter extends MvpPresenter<MainSearchView> {



    /**
     *
     * 获取首页搜索框热搜关键词
     */
    public void getHotSearch() {
        // A new service proxy is created on every call and not cached.
        ApiService apiService =RetrofitManager.get().create(ApiService.class);

        Observable<MainHotSearch> observable = apiService.getHotSearch(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret());

        getNetData(observable, new ApiObserver<MainHotSearch>() {
            @Override
            public void onSuccess(MainHotSearch bean) {
                // The view is fetched when the response arrives, not when the request is made.
                getView().mainHotSearchSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().mainHotSearchFailure(errorMsg);
            }
        });
    }


    /**
     * 获取 搜索 底部推荐热搜关键词
     */
    public void getBottomHotSearch(){
        ApiService apiService =RetrofitManager.get().create(ApiService.class);

        Observable<BottomHotSearchInfo> observable = apiService.getBottomSearch(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret());

        getNetData(observable, new ApiObserver<BottomHotSearchInfo>() {
            @Override
            public void onSuccess(BottomHotSearchInfo bean) {
                getView().bottomHotSearchSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().bottomHotSearchFailure(errorMsg);

            }
        });
    }

    /**
     * 主页搜索  关键词 数据
     */
    public void getBonusData(String keyword) {
        ApiService apiService =RetrofitManager.get().create(ApiService.class);

        // After the keyword it always sends the fixed values 0 and 1.
        Observable<IndexBonusDataListBean> observable = apiService.getSearch(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                keyword,0,1);
        getNetData(observable, new ApiObserver<IndexBonusDataListBean>() {
            @Override
            public void onSuccess(IndexBonusDataListBean data) {
                getView().bottomGetSearchDataSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().bottomGetSearchDataFailure(errorMsg);
            }
        });
    }



    /**
     * 销毁二维码
     */
    public void destoryLianwoQrcode(String orderId) {
        // Sends the same userOrderInfo request as createLianwoQrcode. The two differ only in the
        // view callbacks that get the result: onSet… here and onGet… there.
        ApiService mApiService = RetrofitManager.get().create(ApiService.class);
        Observable<UserOrderInfoBean> observable = mApiService.userOrderInfo(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                orderId,
                MD5Utils.getMD5By32("YOUR_SIGN_SALT" + UserController.getUserId()));
        getNetData(observable, new ApiObserver<UserOrderInfoBean>() {
            @Override
            public void onSuccess(UserOrderInfoBean bean) {
                getView().onSetUserOrderInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onSetUserOrderInfoFailure(errorMsg);
            }
        });
    }

    /**
     * 检查订单状态
     */
    public void createLianwoQrcode(String orderId) {
        ApiService mApiService = RetrofitManager.get().create(ApiService.class);
        Observable<UserOrderInfoBean> observable = mApiService.userOrderInfo(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                orderId,
                MD5Utils.getMD5By32("YOUR_SIGN_SALT" + UserController.getUserId()));
        getNetData(observable, new ApiObserver<UserOrderInfoBean>() {
            @Override
            public void onSuccess(UserOrderInfoBean bean) {
                getView().onGetUserOrderInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onGetUserOrderInfoFailure(errorMsg);
            }
        });
    }

    /**
     * 签到
     */
    public void couponSign(String orderId) {
        // Shows the indicator before the request, and both result branches hide it, so it is
        // dismissed whether the call succeeds or fails.
        getView().showLoading("加载中....");
        ApiService apiService =RetrofitManager.get().create(ApiService.class);
        Observable<CouponSignReturnBean> observable = apiService.couponSign(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                orderId,
                MD5Utils.getMD5By32("YOUR_SIGN_SALT" + UserController.getUserId()));
        getNetData(observable, new ApiObserver<CouponSignReturnBean>() {
            @Override
            public void onSuccess(CouponSignReturnBean bean) {
                getView().hideLoading();
                getView().onCouponSignSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().hideLoading();
                // Unlike the other failure paths here, this one also passes the error code to the
                // view.
                getView().onCouponSignFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 付款
     */
    public void receivablesOrder(String rmb, String username, String payCode) {

        // Sends the user id directly instead of a sign, along with the amount, username and pay
        // code, all as strings.
        ApiService apiService =RetrofitManager.get().create(ApiService.class);
        Observable<ReceivablesOrderReturnBean> observable = apiService.receivablesOrder(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId(),
                rmb,
                username,
                payCode
        );
        getNetData(observable, new ApiObserver<ReceivablesOrderReturnBean>() {
            @Override
            public void onSuccess(ReceivablesOrderReturnBean bean) {
                getView().onReceivablesOrderSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onReceivablesOrderFailure(errorMsg);
            }
        });
    }
}
