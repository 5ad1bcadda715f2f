/*
 * Declares no methods of its own, only inheriting UploadMvpView's upload callbacks.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.UploadMvpView;

public interface ManagerAuthIdenView extends UploadMvpView {

}
