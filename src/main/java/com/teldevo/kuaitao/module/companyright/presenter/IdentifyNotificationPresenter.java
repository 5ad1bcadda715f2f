/*
 * Binds IdentifyNotificationView to MvpPresenter without adding any requests or state of its own.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.module.companyright.view.IdentifyNotificationView;

public class IdentifyNotificationPresenter extends MvpPresenter<IdentifyNotificationView> {
}
