/*
 * Callback for dialog item clicks, passing an integer type code.
 */
package com.teldevo.kuaitao.dialog;

public interface DialogOnClickListener {
     void  OnItemClick(final int type);
}
