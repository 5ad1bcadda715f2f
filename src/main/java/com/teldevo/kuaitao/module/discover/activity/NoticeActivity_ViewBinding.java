/*
 * Binds and clears the four view fields of NoticeActivity. The constructor looks up each id under
 * the source view and casts it to the field's type, failing if a view is missing or of the wrong
 * type. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.teldevo.kuaitao.module.discover.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window; the layout
    // must already be set for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
    target.moneyResRecyclerView = Utils.findRequiredViewAsType(source, R.id.moneyRes_recyclerView, "field 'moneyResRecyclerView'", RecyclerView.class);
    target.layout_empty_notice = Utils.findRequiredViewAsType(source, R.id.layout_empty_notice, "field 'layout_empty_notice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_content = null;
    target.pull_refresh_scrollview = null;
    target.moneyResRecyclerView = null;
    target.layout_empty_notice = null;
  }
}
