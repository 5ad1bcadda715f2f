/*
 * Lists, updates and deletes rules. Each method shows loading and sends the user's OAuth token and
 * secret with its arguments. In both observer paths it hides loading before calling the
 * SetRulesView method for that operation, so the view receives no result while loading is still
 * shown.
 */
package com.teldevo.kuaitao.module.bonusbuttom.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.RuleList;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonusbuttom.view.SetRulesView;
import com.teldevo.kuaitao.preference.UserController;

public class SetRulesPresenter extends MvpPresenter<SetRulesView> {

    /**
     * Hands the whole RuleList to the view on success.
     */
    public void listrule() {

        getView().showLoading("正在加载......");

        getNetData(
                RetrofitManager.get().create(ApiService.class).listrule(
                        UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<RuleList>() {

            @Override
            public void onFailure(int errno, String msg) {
                getView().hideLoading();
                getView().onSetRulesFailure(errno, msg);
            }

            @Override
            public void onSuccess(RuleList body) {
                getView().hideLoading();
                getView().onSetRulesSuccess(body);
            }
        });

    }

    /**
     * 修改规则
     */
    public void updaterule(String orderno, String wldiscount) {
        // Updates the rule identified by orderno, sending wldiscount as a string that is not
        // parsed here.
        getView().showLoading("正在加载......");
        getNetData(
                RetrofitManager.get().create(ApiService.class).updaterule(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), orderno, wldiscount), new ApiObserver<BaseResp>() {

            @Override
            public void onFailure(int errno, String msg) {
                getView().hideLoading();
                // Failure passes the error number and message through unchanged.
                getView().onUpdateruleFailure(errno, msg);
            }

            @Override
            public void onSuccess(BaseResp body) {
                getView().hideLoading();
                // Only the response message reaches the view, not the full body.
                getView().onUpdateruleSuccess(body.getMessage());
            }
        });
    }

    /**
     * 删除规则
     */
    public void deleterule(String orderno) {
        // Deletes the rule matching orderno; like updaterule, it reports only the response message
        // on success.
        getView().showLoading("正在加载......");
        getNetData(
                RetrofitManager.get().create(ApiService.class).deleterule(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),orderno), new ApiObserver<BaseResp>() {

            @Override
            public void onFailure(int errno, String msg) {
                getView().hideLoading();
                getView().onDeleteruleFailure(errno, msg);
            }

            @Override
            public void onSuccess(BaseResp body) {
                getView().hideLoading();
                // As with updaterule, the view gets the message string rather than the BaseResp.
                getView().onDeleteruleSuccess(body.getMessage());
            }
        });
    }
}
