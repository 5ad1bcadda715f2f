/*
 * Host callbacks; CertificationFragment calls only onClose and onNext.
 */
package com.teldevo.kuaitao.module.bonusbuttom.fragment;

public interface OnBottonListener {
    void onCancel();

    void onHide();

    void onClose();

    void onNext(String protocol, int type);

    void onBack();
}
