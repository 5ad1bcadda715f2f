/*
 * Marker view for adding an address; it declares no callbacks beyond MvpView.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;

public interface ActAddAddressView extends MvpView {

}
