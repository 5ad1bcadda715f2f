/*
 * Callbacks that report a loaded RedEnvelopeLibList on success, or an error code and message on
 * failure.
 */
package com.teldevo.kuaitao.module.main.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList;

public interface RedEnvelopeLibView extends MvpView {
    void onRedEnvelopeLibSuccess(RedEnvelopeLibList bean);
    void onRedEnvelopeLibFailure(int code, String msg);
}
