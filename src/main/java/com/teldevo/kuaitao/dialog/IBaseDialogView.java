/*
 * Contract for supplying a dialog's content view built for an activity.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.view.View;

public interface IBaseDialogView {
	public abstract View getContentViewCus(Activity context);
}
