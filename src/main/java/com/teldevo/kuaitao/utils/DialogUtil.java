package com.teldevo.kuaitao.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 通用提示框
 */
public class DialogUtil {

    /**
     * @param title                  标题，为空时不显示
     * @param okText                 确定按钮文字，为空时不显示
     * @param cancelText             取消按钮文字，为空时不显示
     * @param cancelable             能否按返回键关闭
     * @param canceledOnTouchOutside 能否点击外部关闭
     */
    public static void commonDialog(Context context, String title, String message, String okText, String cancelText,
                                    boolean cancelable, boolean canceledOnTouchOutside, final CommonDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The message is always set, even when null or empty.
        builder.setMessage(message);
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener may be null. In that case the button only closes the dialog.
                    if (listener != null) {
                        listener.ok();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
        }
        // Closing with back or an outside touch calls neither ok() nor cancel().
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // Passing true here also makes the dialog cancelable with back, even when cancelable is
        // false.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The context must be able to host a dialog window, such as an Activity.
        dialog.show();
    }

    public interface CommonDialogListener {
        void ok();

        void cancel();
    }
}
