package com.teldevo.kuaitao.module.bonusbuttom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.teldevo.kuaitao.R;

import java.util.List;

/**
 * 周边地点列表：名称和地址
 */
public class PoiAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference, not a copy. Changes to it show after
     * notifyDataSetChanged.
     */
    private Context mContext;
    private List<PoiItem> mList;

    public PoiAdapter(Context context, List<PoiItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never reached in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates once per row view and caches the two TextViews in the tag. Recycled rows reuse
        // that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false);
            holder = new Holder();
            holder.tv_poi_title = convertView.findViewById(R.id.tv_poi_title);
            holder.tv_poi_address = convertView.findViewById(R.id.tv_poi_address);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PoiItem item = mList.get(position);
        holder.tv_poi_title.setText(item.getTitle());
        holder.tv_poi_address.setText(item.getSnippet());
        return convertView;
    }

    private static class Holder {
        TextView tv_poi_title;
        TextView tv_poi_address;
    }
}
