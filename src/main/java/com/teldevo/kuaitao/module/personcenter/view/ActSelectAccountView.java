/*
 * View contract for the account-selection screen; it adds nothing to MvpView.
 */
package com.teldevo.kuaitao.module.personcenter.view;

import com.teldevo.kuaitao.base.view.MvpView;

public interface ActSelectAccountView extends MvpView {
}
