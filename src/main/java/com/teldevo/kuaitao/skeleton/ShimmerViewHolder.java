/*
 * Builds a list item that wraps a caller-chosen layout inside the shimmer container layout, so a
 * skeleton placeholder row shows that layout under the shimmer effect.
 */
package com.teldevo.kuaitao.skeleton;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevo.kuaitao.R;

/**
 * 骨架屏UI的ViewHolder
 */

public class ShimmerViewHolder extends RecyclerView.ViewHolder {

    public ShimmerViewHolder(@NonNull LayoutInflater layoutInflater,
                             @NonNull ViewGroup parent,
                             @LayoutRes int layoutId) {
        super(layoutInflater.inflate(R.layout.layout_shimmer, parent,false));
        ViewGroup shimmerview = (ViewGroup) itemView;
        View view = layoutInflater.inflate(layoutId, shimmerview,false);
        // The item layout is inflated against the container only to get its layout params. Copying
        // those params onto the container gives the row the item's own size, and the container
        // keeps its default params when none were produced.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            shimmerview.setLayoutParams(params);
        }
        shimmerview.addView(view);
    }
}
