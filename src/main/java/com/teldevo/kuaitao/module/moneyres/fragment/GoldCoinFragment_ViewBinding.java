/*
 * Writes the fragment's RecyclerView and SmartRefreshLayout into its fields, looking each one up
 * by id in the constructor, and fails if either id is absent or of another type. unbind nulls both
 * fields again, and a second unbind throws since target is already cleared.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldCoinFragment_ViewBinding implements Unbinder {
    private GoldCoinFragment target;

    public GoldCoinFragment_ViewBinding(GoldCoinFragment target, View source) {
        this.target = target;

        // Field names differ from the layout ids; for example, GoldCoinRv is read from
        // Gold_CoinRv.
        target.GoldCoinRv = Utils.findRequiredViewAsType(source, R.id.Gold_CoinRv, "field 'GoldCoinRv'", RecyclerView.class);
        target.GoldCoinSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Gold_Coin_SmartRefresh, "field 'GoldCoinSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoldCoinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.GoldCoinRv = null;
        target.GoldCoinSmartRefresh = null;
    }
}
