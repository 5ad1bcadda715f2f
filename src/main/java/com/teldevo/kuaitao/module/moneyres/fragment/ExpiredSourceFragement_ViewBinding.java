/*
 * Writes the four views of an ExpiredSourceFragement into its fields, looking each one up by
 * resource id in the constructor; unbind sets those fields back to null. A missing or mistyped
 * view makes the constructor throw, and a second unbind throws because target is already null.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpiredSourceFragement_ViewBinding implements Unbinder {
    private ExpiredSourceFragement target;

    public ExpiredSourceFragement_ViewBinding(ExpiredSourceFragement target, View source) {
        this.target = target;

        // Field names differ from the layout ids they are read from; for example, expirdeSourSFL
        // comes from Details_Source_Sh.
        target.expirdeSourSFL = Utils.findRequiredViewAsType(source, R.id.Details_Source_Sh, "field 'expirdeSourSFL'", SmartRefreshLayout.class);
        target.sourRecy = Utils.findRequiredViewAsType(source, R.id.Details_SourceRv, "field 'sourRecy'", RecyclerView.class);
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
        target.rl_panrent = Utils.findRequiredViewAsType(source, R.id.rl_panrent, "field 'rl_panrent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExpiredSourceFragement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expirdeSourSFL = null;
        target.sourRecy = null;
        target.llt_content = null;
        target.rl_panrent = null;
    }
}
