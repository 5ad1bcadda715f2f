/*
 * Finds the fragment's list, refresh layout and content container by their ids in the inflated
 * view and writes them into its fields, then sets those fields back to null on unbind. It must run
 * before the fragment's initAdapter, which uses all three views.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeedFclSourceStateFragment_ViewBinding implements Unbinder {
    private SeedFclSourceStateFragment target;

    public SeedFclSourceStateFragment_ViewBinding(SeedFclSourceStateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in its message.
        target.SeedFclSourceRv = Utils.findRequiredViewAsType(source, R.id.SeedFcl_Source_Rv, "field 'SeedFclSourceRv'", RecyclerView.class);
        target.SeedFclSourceSh = Utils.findRequiredViewAsType(source, R.id.SeedFcl_Source_Sh, "field 'SeedFclSourceSh'", SmartRefreshLayout.class);
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeedFclSourceStateFragment target = this.target;
        // Only one unbind is allowed; a second call throws because the target was cleared on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SeedFclSourceRv = null;
        target.SeedFclSourceSh = null;
        target.llt_content = null;
    }
}
