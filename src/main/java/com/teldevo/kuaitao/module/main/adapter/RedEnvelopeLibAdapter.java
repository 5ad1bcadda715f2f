/*
 * Binds a grid of cover images to item views, sizing each cell from the screen width and
 * overlaying the current user's avatar on every cover. Selection lives in the activity, not the
 * adapter: the activity's selectIndexMap stores one selected position per currIndex key. getView
 * reads that entry to choose the check icon, and a tap on an image writes a new entry and redraws
 * all rows. The activity's currIndex must therefore already have an entry in selectIndexMap before
 * rows are drawn.
 */
package com.teldevo.kuaitao.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList;
import com.teldevo.kuaitao.module.main.activity.RedEnvelopeLibActivity;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;

import java.util.List;

public class RedEnvelopeLibAdapter extends BaseAdapter {

    /**
     * Used as the Context for inflating, loading and sizing, and as the owner of the selection
     * state.
     */
    public RedEnvelopeLibActivity mRedEnvelopeLibActivity;
    public List<RedEnvelopeLibList.DataBean.DataListBean> data;

    /**
     * When data is null, neither field is set, so both stay null. getCount then returns 0 and no
     * rows are built.
     */
    public RedEnvelopeLibAdapter(RedEnvelopeLibActivity mRedEnvelopeLibActivity, List<RedEnvelopeLibList.DataBean.DataListBean> data) {
        if (data != null) {
            this.mRedEnvelopeLibActivity = mRedEnvelopeLibActivity;
            this.data = data;
        }

    }

    @Override
    public int getCount() {

        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id because the list items carry no stable id here.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup arg2) {
        Holder holder;
        // A recycled view already holds its Holder in its tag, so the findViewById lookups run
        // only when a new row is inflated.
        if (convertView == null) {
            convertView = View.inflate(mRedEnvelopeLibActivity, R.layout.item_redenvelope_lib_layout, null);
            holder = new Holder();
            holder.layout_root = (FrameLayout) convertView.findViewById(R.id.layout_root);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_img_cover = (ImageView) convertView.findViewById(R.id.iv_img_cover);
            holder.layout_red_envelope_cover_head_portrait = (FrameLayout) convertView.findViewById(R.id.layout_red_envelope_cover_head_portrait);
            holder.iv_red_envelope_cover_head_portrait = (ImageView) convertView.findViewById(R.id.iv_red_envelope_cover_head_portrait);
            holder.iv_red_envelope_cover_choice = (ImageView) convertView.findViewById(R.id.iv_red_envelope_cover_choice);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Cell sizes are recomputed on every bind, including for recycled rows, so each row ends
        // up the same size.
        int screenW = ScreenUtil.getScreenWidth(mRedEnvelopeLibActivity);
        int paddingW = ScreenUtil.dipToPx(mRedEnvelopeLibActivity, 40.0F);
        // Both operands are ints, so the division truncates before widening to double. For
        // example, width 1080 minus padding 120 gives 960 / 3 = 320.
        double imgW = (screenW - paddingW) / 3;
        // The height is 1.5 times the width: 320 gives 480.
        int imgH = (int) (imgW * 1.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imgW, imgH);
        holder.layout_root.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int) imgW, imgH);
        holder.iv_img.setLayoutParams(layoutParams2);
        MyFunc.displayImage(data.get(pos).getDefault_photo(), holder.iv_img, R.drawable.bg_follow, R.drawable.bg_follow);

        // cover height derived from the image width
        int mCoverH = FormatUtil.doubleToIntHalfUp(imgW / 1.7578);
        // The cover keeps the cell width; its height comes from the line above, and 320 / 1.7578
        // gives about 182.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) imgW, mCoverH);
        holder.iv_img_cover.setLayoutParams(layoutParams3);

        MyFunc.displayImage(UserController.getAvatar(), holder.iv_red_envelope_cover_head_portrait, R.drawable.default_loading_square_img_120,
                R.drawable.default_null_square_img_120);
        // The avatar's top margin scales with the cover height: 182 × 0.0438 gives about 8.
        int headW = FormatUtil.doubleToIntHalfUp(mCoverH * 0.0438);
        // The existing params object is edited in place, so only topMargin changes and the rest of
        // the layout's settings are kept.
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) holder.layout_red_envelope_cover_head_portrait.getLayoutParams();
        layoutParams4.topMargin = headW;
        holder.layout_red_envelope_cover_head_portrait.setLayoutParams(layoutParams4);
        // The check icon is on only when this row's position equals the stored position for the
        // activity's current index. Because of this, at most one row per index shows as selected.
        if (pos == mRedEnvelopeLibActivity.selectIndexMap.get(mRedEnvelopeLibActivity.currIndex)) {//选中
            holder.iv_red_envelope_cover_choice.setImageResource(R.drawable.icon_envelope_cover_ed);
        } else {//未选中
            holder.iv_red_envelope_cover_choice.setImageResource(R.drawable.icon_envelope_cover_no);
        }
        // The listener captures pos, which is why the parameter is final. Each bind replaces the
        // listener, so a recycled view never reports an old position.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //设置当前位置选中
                mRedEnvelopeLibActivity.selectIndexMap.put(mRedEnvelopeLibActivity.currIndex, pos);
                // A full redraw is needed so the previously selected row switches back to the
                // unselected icon.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one row, which is stored in the row's tag.
     */
    class Holder {
        FrameLayout layout_root;
        ImageView iv_img, iv_img_cover;
        FrameLayout layout_red_envelope_cover_head_portrait;
        ImageView iv_red_envelope_cover_head_portrait, iv_red_envelope_cover_choice;
    }

}
