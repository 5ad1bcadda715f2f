/*
 * Loads and saves a shop's settings: getCshop fetches the details for a user id and record id, and
 * saveCshop posts the edited fields back. Both send the stored OAuth token and secret first.
 * Results go to separate view callbacks, onRefresh for loading and onSave for saving, so the view
 * can tell the two apart.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.SourceOfWealthDetailsSettingView;
import com.teldevo.kuaitao.preference.UserController;

public class SourceOfWealthDetailsSettingPresenter extends MvpPresenter<SourceOfWealthDetailsSettingView> {
    /**
     * userId is taken as an argument rather than read from UserController, so the caller supplies
     * it; id selects the record.
     */
    public void getCshop(String userId, String id) {
        getNetData(RetrofitManager.get().create(ApiService.class).getCshop(UserController.getOauthToken
                (), UserController.getOauthTokenSecret(), userId,id), new ApiObserver<SourceOfWealthDetailsBean>
        () {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean sourceOfWealthDetailsBean) {

                getView().onRefreshFinished(sourceOfWealthDetailsBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }

    /**
     * All fourteen values are strings forwarded in declaration order, longitude and latitude
     * included, so callers format coordinates and the adcode as text before calling.
     */
    public void saveCshop(String shop_name, String shop_notice, String label, String longitude, String latitude,
                          String adcode, String province, String city, String district, String street, String street_number,
                          String address, String mobile, String contact) {
        getNetData(RetrofitManager.get().create(ApiService.class).saveCshop(UserController.getOauthToken
                        (), UserController.getOauthTokenSecret(), shop_name, shop_notice, label, longitude, latitude,
                adcode, province, city, district, street, street_number,
                address, mobile, contact), new ApiObserver<BaseResp
                >() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                getView().onSaveFinished(baseResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onSaveFailure(msg);
            }
        });
    }
}
