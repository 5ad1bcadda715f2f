/*
 * Binds llt_content from a source view into a SystemCleanUpDialog's mLltContent and clears it on
 * unbind. Because target is nulled the first time, a second unbind throws IllegalStateException.
 */
package com.teldevo.kuaitao.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class SystemCleanUpDialog_ViewBinding implements Unbinder {
  private SystemCleanUpDialog target;

  public SystemCleanUpDialog_ViewBinding(SystemCleanUpDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type.
    target.mLltContent = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'mLltContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemCleanUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLltContent = null;
  }
}
