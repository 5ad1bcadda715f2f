/*
 * Drives the pay-order screen: it creates a unified payment order, loads a pending financial
 * order, pages through a bonus's merchant list and fetches WeChat payment data. Every request is
 * built from a fresh ApiService proxy using the OAuth token and secret held in UserController.
 * Each one is run by the inherited getNetData and answered through an ApiObserver that calls back
 * into PayOrderView. The merchant list shares the inherited nowPage, pageRows and totalPages
 * across refresh and loadMore, so refresh has to run first for paging to start at page one.
 */
package com.teldevo.kuaitao.module.drawerleft.presenter;

import android.content.Context;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MerchantBonusListBean;
import com.teldevo.kuaitao.bean.PayOrderBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.drawerleft.view.PayOrderView;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;
import com.teldevo.kuaitao.preference.UserController;

public class PayOrderPresenter extends MvpPresenter<PayOrderView> {

    /**
     * 统一下单接口
     *
     * @param bonusId    赏金Id
     * @param userName   用户
     * @param amount     金额
     * @param payType    支付类型
     * @param payWay     支付方式
     * @param returnPage 是否返回支付页面
     */
    public void createQrcodeUseCybOrder(String bonusId, String userName, String amount, String payType, String payWay, String returnPage) {
        // The six arguments go to the endpoint unchanged after the token and secret. On failure
        // the view also gets the numeric error code, unlike most calls here, so it can branch on
        // the server's reason.
        getNetData(RetrofitManager
                        .get().create(ApiService.class).createQrcodeUseCybOrder(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), bonusId, userName, amount, payType, payWay, returnPage),
                new ApiObserver<PayOrderBean>() {
                    @Override
                    public void onSuccess(PayOrderBean payOrderBean) {
                        getView().onCreateQrcodeUseCybOrderSuccess(payOrderBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onCreateQrcodeUseCybOrderFailure(errorCode, msg);
                    }
                });
    }


    /**
     * 待支付金融单
     *
     * @param orderId
     */
    public void getOrderToUse(String orderId) {
        // The platform field is always sent as the literal "android". Failures pass only the
        // message to the view.
        getNetData(RetrofitManager
                        .get().create(ApiService.class)
                        .getMyFinancalPayUse(UserController.getOauthToken(), UserController.getOauthTokenSecret(), orderId, "android"),
                new ApiObserver<OrderToGeneratePayBean>() {
                    @Override
                    public void onSuccess(OrderToGeneratePayBean OrderToGeneratePayBean) {
                        getView().onPayIDChangeSuc(OrderToGeneratePayBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onPayIDError(msg);
                    }
                });
    }

    public void refresh(String bonusId) {
        // Resetting to 0 makes the pre-increment in supportMerchantBonusList request page 1. For
        // example, after three loads nowPage is 3, and refresh then asks for page 1 again and
        // reports through the refresh callbacks (loadType 1).
        nowPage = 0;
        supportMerchantBonusList(bonusId, 1);
    }

    /**
     * Does not reset nowPage, so each call asks for the page after the last one requested; a
     * failed load more steps nowPage back so the same page is asked for again.
     */
    public void loadMore(String bonusId) {
        supportMerchantBonusList(bonusId, 2);
    }

    /**
     * loadType picks the view callbacks: 1 reports a refresh together with the total row count,
     * and 2 reports a load more. Any other value falls to the plain success and failure callbacks.
     */
    public void supportMerchantBonusList(String bonusId, int loadType) {
        // nowPage is incremented while the request is built, before any response arrives. A second
        // call made before the first returns therefore asks for the next page as well.
        getNetData(RetrofitManager
                        .get().create(ApiService.class).supportMerchantBonusList(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), bonusId, ++nowPage, pageRows),
                new ApiObserver<MerchantBonusListBean>() {
                    // Holds the total row count from the response; it is only passed on to
                    // onRefreshFinished.
                    int totalCount = 0;

                    @Override
                    public void onSuccess(MerchantBonusListBean merchantBonusListBean) {
                        // totalPages is stored before the switch, so the hasMore() calls below run
                        // after this response's page total is in place.
                        totalPages = merchantBonusListBean.getTotalPages();
                        totalCount = merchantBonusListBean.getTotalRows();
                        getView().hideLoading();
                        switch (loadType) {
                            case 1:
                                getView().onRefreshFinished(merchantBonusListBean, totalCount, hasMore());
                                break;
                            case 2:
                                getView().onLoadMoreFinished(merchantBonusListBean, hasMore());
                                break;
                            default:
                                getView().onGetSupportMerchantBonusListSuccess(merchantBonusListBean);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        switch (loadType) {
                            case 1:
                                getView().onRefreshFailure(msg);
                                break;
                            case 2:
                                // For example, loadMore raises nowPage from 2 to 3. If page 3
                                // fails, this returns nowPage to 2, and the next loadMore requests
                                // 3 again.
                                nowPage--;
                                getView().onLoadMoreFailure(msg);
                                break;
                            default:
                                getView().onGetSupportMerchantBonusListFailure(msg);
                                break;
                        }
                    }
                });
    }

    /**
     * This variant uses the same page counter and advances nowPage by one per call. It reports
     * only through the plain success and failure callbacks, never the refresh or load-more ones.
     */
    public void supportMerchantBonusList(String bonusId) {
        getNetData(RetrofitManager
                        .get().create(ApiService.class).supportMerchantBonusList(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), bonusId, ++nowPage, pageRows),
                new ApiObserver<MerchantBonusListBean>() {
                    int totalCount = 0;

                    @Override
                    public void onSuccess(MerchantBonusListBean merchantBonusListBean) {
                        totalPages = merchantBonusListBean.getTotalPages();
                        totalCount = merchantBonusListBean.getTotalRows();
                        getView().hideLoading();
                        getView().onGetSupportMerchantBonusListSuccess(merchantBonusListBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onGetSupportMerchantBonusListFailure(msg);
                    }
                });
    }

    /**
     * Shows a loading message from a string resource before the request, and both outcomes hide
     * it. method is passed back with the WeChat data so the view knows which payment method the
     * result belongs to.
     */
    public void initWeChatData(Context context, final String method, String order_id) {
        getView().showLoading(context.getString(R.string.go_to_we_chat_payment_page));

        getNetData(RetrofitManager
                        .get().create(ApiService.class).weChatPay(UserController.getOauthToken(), UserController.getOauthTokenSecret(), method, order_id),

                new ApiObserver<WeChatBean>() {

                    @Override
                    public void onSuccess(WeChatBean weChatBean) {
                        getView().hideLoading();
                        getView().onChargeSucess(weChatBean, method);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onChargeError(msg);
                    }
                });
    }


    /**
     * 买入金融工单
     *
     * @param orderId
     * @param amount
     * @param payType
     * @param notifyUrl
     */
    public void payOrderFromWeChatIn(String orderId, String amount, final String payType, String notifyUrl) {
        // Along with the order fields, this sends the user id from UserController, the literal
        // "android" platform and notifyUrl. payType is echoed to onChargeSucess. The method shows
        // no loading itself but hides it on either outcome.
        getNetData(RetrofitManager
                        .get().create(ApiService.class).payOrderFromWeChatIn(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), UserController.getUserId(), orderId, amount, payType, "android", notifyUrl),
                new ApiObserver<WeChatBean>() {

                    @Override
                    public void onSuccess(WeChatBean weChatBean) {
                        getView().hideLoading();
                        getView().onChargeSucess(weChatBean, payType);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().hideLoading();
                        getView().onChargeError(msg);
                    }
                });
    }
}
