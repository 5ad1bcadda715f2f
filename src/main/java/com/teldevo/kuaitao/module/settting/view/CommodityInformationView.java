/*
 * Marker view for commodity information; it declares no callbacks of its own.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;

public interface CommodityInformationView extends MvpView {
}
