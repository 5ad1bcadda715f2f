/*
 * View contract for showing a loading indicator with a message, then hiding it.
 */
package com.teldevo.kuaitao.base.view;

public interface MvpView {

    void showLoading(String msg);

    void hideLoading();
}
