package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.entity.BannerUrlEntity;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;
import com.teldevo.kuaitao.module.moneyres.view.FinancialDetailsView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 优惠凭证详情：详情、商家广告、关注与取消关注、商家信息
 */
public class FinacialDetailsPresenter extends MvpPresenter<FinancialDetailsView> {

    /**
     * 商家营销广告（营销服务中上传的广告图片）
     */
    private static final int BANNER_TYPE_MARKETING = 4;

    /**
     * No loading dialog here; errors go to OnGetFailure with their code.
     */
    public void getFinanceData(String bonus_code) {
        getNetData(RetrofitManager.get().create(ApiService.class).getMyFinacialDetails(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), bonus_code),
                new ApiObserver<FinanceDetailsResp>() {
                    @Override
                    public void onSuccess(FinanceDetailsResp data) {
                        getView().onGetSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().OnGetFailure(code, message);
                    }
                });
    }

    public void getBannerData(String from_uid) {
        // Always asks for type 4 marketing ads belonging to the given from_uid.
        getNetData(RetrofitManager.get().create(ApiService.class).getBannerData(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), BANNER_TYPE_MARKETING, from_uid),
                new ApiObserver<BannerUrlEntity>() {
                    @Override
                    public void onSuccess(BannerUrlEntity data) {
                        getView().onGetBanner(data);
                    }

                    // Failure is ignored on purpose: the page shows without a banner and no dialog
                    // appears.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /**
     * follow and unFollow both show a loading dialog and hide it before either callback.
     */
    public void follow(String user_id) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).follow(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), user_id),
                new ApiObserver<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp data) {
                        getView().hideLoading();
                        getView().onFollowSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onFollowFailure(code, message);
                    }
                });
    }

    public void unFollow(String user_id) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).unfollow(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), user_id),
                new ApiObserver<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp data) {
                        getView().hideLoading();
                        getView().onUnFollowSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onUnFollowFailure(code, message);
                    }
                });
    }

    /**
     * type and uid go to getCshop unchanged; the result arrives as a SourceOfWealthDetailsBean.
     */
    public void getCshop(String type, String uid) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).getCshop(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), type, uid),
                new ApiObserver<SourceOfWealthDetailsBean>() {
                    @Override
                    public void onSuccess(SourceOfWealthDetailsBean data) {
                        getView().hideLoading();
                        getView().onCouponInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onCouponInfoFailure(code, message);
                    }
                });
    }
}
