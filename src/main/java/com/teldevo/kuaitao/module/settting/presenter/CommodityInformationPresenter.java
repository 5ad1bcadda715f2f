/*
 * Binds CommodityInformationView to the shared presenter base and adds no requests or state of its
 * own.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.module.settting.view.CommodityInformationView;

public class CommodityInformationPresenter extends MvpPresenter<CommodityInformationView> {
}
