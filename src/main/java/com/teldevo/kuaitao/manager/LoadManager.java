package com.teldevo.kuaitao.manager;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 网络加载框：每个页面一个，显示时不可取消，页面销毁时关闭。
 */
public class LoadManager {

    private Activity mActivity;
    private ProgressDialog mDialog;

    public LoadManager(Activity activity) {
        this.mActivity = activity;
    }

    public void showLoadDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage("加载中...");
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void onDestroy() {
        dismissDialog();
        mDialog = null;
        mActivity = null;
    }
}
