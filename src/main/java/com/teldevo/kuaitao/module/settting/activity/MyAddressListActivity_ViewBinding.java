/*
 * Connects MyAddressListActivity to its layout. The constructor finds the list, the refresh layout
 * and the empty view by id and stores them in the activity's fields. unbind clears those fields
 * again and refuses a second call.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressListActivity_ViewBinding implements Unbinder
{
    private MyAddressListActivity target;

    @UiThread
    public MyAddressListActivity_ViewBinding(MyAddressListActivity target)
    {
        // Searches the whole decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressListActivity_ViewBinding(MyAddressListActivity target, View source)
    {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw instead of leaving the
        // field null.
        target.rcvAddressList = Utils.findRequiredViewAsType(source, R.id.rcv_address_list, "field 'rcvAddressList'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyAddressListActivity target = this.target;
        // target is nulled just below, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAddressList = null;
        target.mSmartRefresh = null;
        target.empty = null;
    }
}
