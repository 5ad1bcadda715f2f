/*
 * Butter Knife view binding for BonusSubStateFragment. The constructor looks up four views by id
 * in the source view and assigns them to the fragment's fields. findRequiredViewAsType fails when
 * a view is missing or has the wrong type. unbind sets those fields back to null and can be called
 * only once.
 */
package com.teldevo.kuaitao.module.bonus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;

public class BonusSubStateFragment_ViewBinding implements Unbinder {
  private BonusSubStateFragment target;

  public BonusSubStateFragment_ViewBinding(BonusSubStateFragment target, View source) {
    this.target = target;

    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moneyRes_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_empty_bonus = Utils.findRequiredViewAsType(source, R.id.layout_empty_bonus, "field 'layout_empty_bonus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BonusSubStateFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_content = null;
    target.pull_refresh_scrollview = null;
    target.mRecyclerView = null;
    target.layout_empty_bonus = null;
  }
}
