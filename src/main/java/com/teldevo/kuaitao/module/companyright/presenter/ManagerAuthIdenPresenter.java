/*
 * Binds ManagerAuthIdenView to UploadMvpPresenter; all of its behaviour is inherited and nothing
 * is added here.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.base.presenter.UploadMvpPresenter;
import com.teldevo.kuaitao.module.companyright.view.ManagerAuthIdenView;

public class ManagerAuthIdenPresenter extends UploadMvpPresenter<ManagerAuthIdenView>  {
}
