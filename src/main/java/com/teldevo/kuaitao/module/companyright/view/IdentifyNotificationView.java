package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;

/**
 * 认证须知
 */
public interface IdentifyNotificationView extends MvpView {

}
