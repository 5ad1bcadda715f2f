/*
 * Binds ActNewUserDaZhongNumberView to the base MvpPresenter and adds no requests or state of its
 * own.
 */
package com.teldevo.kuaitao.module.drawerleft.presenter;

import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.ActNewUserDaZhongNumberView;

public class ActNewUserDaZhongNumberPresenter extends MvpPresenter<ActNewUserDaZhongNumberView> {
}
