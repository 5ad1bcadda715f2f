/*
 * Callback contract for loading a banner list: the list on success, or a code and message on
 * failure.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.BannerList;

public interface CompanyRightView extends MvpView {
    void onLoadBannerListSuccess(BannerList bean);
    void onLoadBannerListFailure(int code, String msg);
}
