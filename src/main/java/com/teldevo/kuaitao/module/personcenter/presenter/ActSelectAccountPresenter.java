/*
 * Presenter for the select-account view, adding nothing to what MvpPresenter provides.
 */
package com.teldevo.kuaitao.module.personcenter.presenter;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.module.personcenter.view.ActSelectAccountView;

public class ActSelectAccountPresenter extends MvpPresenter<ActSelectAccountView> {
}
