/*
 * Generic list adapter base that keeps its rows in one ArrayList and answers count, item and id
 * queries from it. It redraws the list after each bulk change; subclasses supply getView, usually
 * with mInflater built from the constructor's context.
 */
package com.teldevo.kuaitao.base.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext; //上下文
    protected LayoutInflater mInflater; //最终展示view的LayoutInflater
    /**
     * Created once and only cleared or appended to, never replaced, so getData hands out this live
     * list; edits made through it need a manual notifyDataSetChanged.
     */
    protected ArrayList<T> mData = new ArrayList<>(); //集合数据

    public CommonAdapter(Context context) {
        mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<T> getData() {
        return mData;
    }

    /**
     * A null collection is ignored and the old rows stay in place; use clearData to empty the
     * list.
     */
    public void setData(Collection<T> data) {
        if (data == null) {
            return;
        }

        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<T> data){
        if (data == null) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        if (mData == null) {
            return;
        }

        mData.clear();
        notifyDataSetChanged();
    }
}
