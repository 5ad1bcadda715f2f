package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.SaveCertBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.CommitAuthInfoView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 提交认证信息
 */
public class CommitAuthInfoPresenter extends MvpPresenter<CommitAuthInfoView> {

    /**
     * The values are forwarded unchecked, after the two token values, in exactly this order. The
     * ApiService.saveAuthInfo parameter order must match, or fields land in the wrong slots.
     */
    public void saveAuthInfo(String is_exp, String cert_cate_id, String cert_property_type, String uid,
                             String offical_letter, String city_id, String industry_id, String company,
                             String credit_code_number, String valid_date, String legal_person_name,
                             String legal_person_phone, String trademark, String cert_name, String cert_info,
                             String op_name, String op_phone, String op_cardno, String op_card_front,
                             String op_card_back, String op_card_hold, String business_license_img) {
        // Shown before the request. Both callbacks hide it before reporting, so the dialog never
        // stays up after a result.
        getView().showLoading("提交中....");
        getNetData(RetrofitManager.get().create(ApiService.class).saveAuthInfo(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                is_exp, cert_cate_id, cert_property_type, uid, offical_letter, city_id, industry_id, company,
                credit_code_number, valid_date, legal_person_name, legal_person_phone, trademark, cert_name,
                cert_info, op_name, op_phone, op_cardno, op_card_front, op_card_back, op_card_hold,
                business_license_img), new ApiObserver<SaveCertBean>() {
            @Override
            public void onSuccess(SaveCertBean data) {
                getView().hideLoading();
                getView().onSaveAuthInfoSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onSaveAuthInfoFailure(code, message);
            }
        });
    }
}
