/*
 * Butter Knife binding for ActUserAccount: the constructor finds each annotated view in the given
 * root, failing if an id is missing or of the wrong type, and routes clicks on the llt_alipay row
 * to onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActUserAccount_ViewBinding implements Unbinder {
  private ActUserAccount target;

  private View lltAlipayView;

  @UiThread
  public ActUserAccount_ViewBinding(ActUserAccount target) {
    // The activity's decor view is the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActUserAccount_ViewBinding(final ActUserAccount target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llt_alipay, "field 'lltAlipay' and method 'onViewClicked'");
    target.lltAlipay = Utils.castView(view, R.id.llt_alipay, "field 'lltAlipay'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the target's own field is cleared.
    lltAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_alipay_binding_state = Utils.findRequiredViewAsType(source, R.id.tv_alipay_binding_state, "field 'tv_alipay_binding_state'", TextView.class);
    target.tv_wechat_binding_state = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binding_state, "field 'tv_wechat_binding_state'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.lltWechat = Utils.findRequiredViewAsType(source, R.id.llt_wechat, "field 'lltWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActUserAccount target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltAlipay = null;
    target.tv_alipay_binding_state = null;
    target.tv_wechat_binding_state = null;
    target.iv_next = null;
    target.iv_selected = null;
    target.lltWechat = null;

    lltAlipayView.setOnClickListener(null);
    lltAlipayView = null;
  }
}
