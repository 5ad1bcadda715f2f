package com.teldevo.kuaitao.module.discover.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.ClockListBean;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.discover.view.DisCoverView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import io.reactivex.Observable;

/**
 * 发现：优待券列表、通知删除、扫码
 */
public class DisCoverPresenter extends MvpPresenter<DisCoverView> {

    /**
     * 优待券列表
     */
    public void getClockList(int page) {
        // page is passed through as given; no paging base is applied here.
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        Observable<ClockListBean> observable = apiService.clockList(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId(),
                page);
        getNetData(observable, new ApiObserver<ClockListBean>() {
            @Override
            public void onSuccess(ClockListBean bean) {
                getView().OnGetClockListSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().OnGetClockListFailure(errorMsg);
            }
        });
    }

    /**
     * 商家名片
     */
    public void getCshop(String type, String uid) {
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        Observable<SourceOfWealthDetailsBean> observable = apiService.getCshop(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                type,
                uid);
        getNetData(observable, new ApiObserver<SourceOfWealthDetailsBean>() {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean bean) {
                getView().onCouponInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onCouponInfoFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 清空全部公告
     */
    public void deletAllNotice() {
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        // Scoped by the current user id. Only the tokens and id go out.
        Observable<BaseResp> observable = apiService.deleteAllNotice(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId());
        getNetData(observable, new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp bean) {
                getView().OnDeleteAllNoticeSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().OnDeleteAllNoticeFailure(errorMsg);
            }
        });
    }

    /**
     * 删除一条信息
     */
    public void deletOneMessage(String bonusCode) {
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        // Only the tokens and bonusCode are sent, with no user id.
        Observable<BaseResp> observable = apiService.deleteOneMessage(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                bonusCode);
        getNetData(observable, new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp bean) {
                getView().OnDeleteOneMessageSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().OnDeleteOneMessageFailure(errorMsg);
            }
        });
    }

    /**
     * 销毁二维码
     */
    public void destoryLianwoQrcode(String orderId) {
        // Sends the same userOrderInfo request as createLianwoQrcode. The only difference is that
        // the result goes to onSetUserOrderInfo callbacks.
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
        // Same request as destoryLianwoQrcode; results go to onGetUserOrderInfo callbacks.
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
     * 核销
     */
    public void couponSign(String orderId) {
        // Only this call shows the loading dialog, so only its callbacks hide it.
        getView().showLoading("加载中....");
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        Observable<CouponSignReturnBean> observable = apiService.couponSign(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                orderId,
                MD5Utils.getMD5By32("YOUR_SIGN_SALT" + UserController.getUserId()));
        // Both outcomes hide loading before reporting, so the dialog never stays up.
        getNetData(observable, new ApiObserver<CouponSignReturnBean>() {
            @Override
            public void onSuccess(CouponSignReturnBean bean) {
                getView().hideLoading();
                getView().onCouponSignSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().hideLoading();
                getView().onCouponSignFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 收款
     */
    public void receivablesOrder(String mid, String money, String remark) {
        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        // money and remark are sent as the raw strings given, with no formatting or checks here.
        Observable<ReceivablesOrderReturnBean> observable = apiService.receivablesOrder(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId(),
                mid,
                money,
                remark);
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
