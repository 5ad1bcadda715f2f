/*
 * Saves a new rule. It shows loading, sends the six rule fields with the user's token and secret,
 * then hides loading and reports success or failure to NewRulesView.
 */
package com.teldevo.kuaitao.module.bonusbuttom.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonusbuttom.view.NewRulesView;
import com.teldevo.kuaitao.preference.UserController;

public class NewRulesPresenter extends MvpPresenter<NewRulesView> {
    /**
     * Arguments are passed by position after the token and secret, so this order must match
     * ApiService.saverule. hideLoading runs before either result callback.
     */
    public void saverule(String bonustype, String dest, String descript, String quantity, String wldiscount, String wlstatus) {
        getView().showLoading("正在加载......");
        getNetData(
                RetrofitManager.get().create(ApiService.class).saverule(UserController.getOauthToken(), UserController.getOauthTokenSecret(), bonustype, dest, descript, quantity, wldiscount, wlstatus), new ApiObserver<BaseResp>() {

            @Override
            public void onFailure(int errno, String msg) {
                getView().hideLoading();
                getView().onNewRulesFailure(errno, msg);
            }

            @Override
            public void onSuccess(BaseResp body) {
                getView().hideLoading();
                getView().onNewRulesSuccess(body);
            }
        });

    }
}
