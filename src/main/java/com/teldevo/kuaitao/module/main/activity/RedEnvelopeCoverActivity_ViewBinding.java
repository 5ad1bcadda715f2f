package com.teldevo.kuaitao.module.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Binds RedEnvelopeCoverActivity's views. Each id must exist in the layout with the given type, or
 * construction throws.
 */
public class RedEnvelopeCoverActivity_ViewBinding implements Unbinder {
  private RedEnvelopeCoverActivity target;

  public RedEnvelopeCoverActivity_ViewBinding(RedEnvelopeCoverActivity target) {
    // Views come from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeCoverActivity_ViewBinding(RedEnvelopeCoverActivity target, View source) {
    this.target = target;

    target.mRcRedEnvelopeCover = Utils.findRequiredViewAsType(source, R.id.rc_red_envelope_cover, "field 'mRcRedEnvelopeCover'", RecyclerView.class);
    target.mIvRedEnvelopeCover = Utils.findRequiredViewAsType(source, R.id.iv_red_envelope_cover, "field 'mIvRedEnvelopeCover'", ImageView.class);
    target.mIvRedEnvelopeCoverBottom = Utils.findRequiredViewAsType(source, R.id.iv_red_envelope_cover_bottom, "field 'mIvRedEnvelopeCoverBottom'", ImageView.class);
    target.layout_red_envelope_cover_head_portrait = Utils.findRequiredViewAsType(source, R.id.layout_red_envelope_cover_head_portrait, "field 'layout_red_envelope_cover_head_portrait'", FrameLayout.class);
    target.iv_red_envelope_cover_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_red_envelope_cover_head_portrait, "field 'iv_red_envelope_cover_head_portrait'", ImageView.class);
    target.mFlvRedEnvelopeCoverSet = Utils.findRequiredViewAsType(source, R.id.flv_red_envelope_cover_set, "field 'mFlvRedEnvelopeCoverSet'", TextView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeCoverActivity target = this.target;
    // Unbinding twice throws IllegalStateException; there are no listeners to detach, only fields
    // to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcRedEnvelopeCover = null;
    target.mIvRedEnvelopeCover = null;
    target.mIvRedEnvelopeCoverBottom = null;
    target.layout_red_envelope_cover_head_portrait = null;
    target.iv_red_envelope_cover_head_portrait = null;
    target.mFlvRedEnvelopeCoverSet = null;
  }
}
