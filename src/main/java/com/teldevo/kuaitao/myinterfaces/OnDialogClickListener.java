/*
 * Callback pair for a dialog's cancel and confirm taps, each given the dialog.
 */
package com.teldevo.kuaitao.myinterfaces;

import android.content.DialogInterface;

//dialog点击事件
public interface OnDialogClickListener {
    void cancelClick(DialogInterface dialog);

    void okClick(DialogInterface dialog);
}
