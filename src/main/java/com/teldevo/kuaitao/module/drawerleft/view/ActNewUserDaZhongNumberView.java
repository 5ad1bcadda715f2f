/*
 * Marker view interface for an MVP screen; it adds no callbacks of its own.
 */
package com.teldevo.kuaitao.module.drawerleft.view;

import com.teldevo.kuaitao.base.view.MvpView;

public interface ActNewUserDaZhongNumberView extends MvpView {
}
