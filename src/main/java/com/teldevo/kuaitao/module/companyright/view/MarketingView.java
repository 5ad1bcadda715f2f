/*
 * Extends the upload callbacks with three request pairs: saving marketing data, fetching marketing
 * data, and fetching auth status. Each reports success with a bean and failure with a code and
 * message; the auth-status failure also passes data.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.UploadMvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetMarketingDataReturnBean;
import com.teldevo.kuaitao.bean.resp.CommonResp;

public interface MarketingView extends UploadMvpView {
    void onSaveMarketingDataSuccess(CommonResp bean);

    void onSaveMarketingDataFailure(int code, String msg);

    void onGetMarketingDataSuccess(GetMarketingDataReturnBean bean);

    void onGetMarketingDataFailure(int code, String msg);

    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);

    void onGetAuthStatusFailure(int code, String msg, String data);
}
