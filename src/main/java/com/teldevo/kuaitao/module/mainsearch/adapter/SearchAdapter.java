/*
 * Binds hot-search entries from MainHotSearch into rows of item_main_hot_search, where each row
 * shows only the entry's name in tv_title; the host registers any item click listener.
 */
package com.teldevo.kuaitao.module.mainsearch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.MainHotSearch;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<MainHotSearch.Listbean, BaseViewHolder> {
    public SearchAdapter(List<MainHotSearch.Listbean> datas) {
        super(R.layout.item_main_hot_search, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHotSearch.Listbean item) {
        helper.setText(R.id.tv_title,item.getName());
    }
}
