/*
 * Feeds a grid with one cell per cover in the list. Each cell is sized from the screen width and
 * shows the item's default photo, a cover image view and the current user's avatar. Views are
 * recycled through a Holder kept in the view tag. All sizes and images are set again on every
 * bind, so a reused view does not keep an earlier cell's state.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;

import java.util.List;

public class ShareCoverRedEnvelopeAdapter extends BaseAdapter {
    public Context ctx;
    private List<RedEnvelopeCoverList.DataBean.DataListBean> data;

    /**
     * Both fields are set only for a non-null list; with null, getCount and getItem fall back to 0
     * and null.
     */
    public ShareCoverRedEnvelopeAdapter(Context ctx, List<RedEnvelopeCoverList.DataBean.DataListBean> data) {
        super();
        if (data != null) {
            this.ctx = ctx;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_redenvelope_share_cover_layout, null);
            holder = new Holder();
            holder.layout_root = (FrameLayout) convertView.findViewById(R.id.layout_root);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_img_cover = (ImageView) convertView.findViewById(R.id.iv_img_cover);
            holder.layout_red_envelope_cover_head_portrait = (FrameLayout) convertView.findViewById(R.id.layout_red_envelope_cover_head_portrait);
            holder.iv_red_envelope_cover_head_portrait = (ImageView) convertView.findViewById(R.id.iv_red_envelope_cover_head_portrait);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Three cells share the screen width left after 200dp, and each cell is 1.5 times as tall
        // as it is wide. On a 1080px screen at density 3 that is (1080 - 600) / 3 = 160 wide and
        // 240 tall.
        int itemImgW = (ScreenUtil.getScreenWidth(ctx) - ScreenUtil.dipToPx(ctx, 200)) / 3;
        int itemImgH = (int)(1.5 * itemImgW);


        LinearLayout.LayoutParams layout_rootLayoutParams = new LinearLayout.LayoutParams(itemImgW, itemImgH);
        holder.layout_root.setLayoutParams(layout_rootLayoutParams);

        FrameLayout.LayoutParams hold_defaultLayoutParams = new FrameLayout.LayoutParams(itemImgW, itemImgH);
        holder.iv_img.setLayoutParams(hold_defaultLayoutParams);
        MyFunc.displayImage(data.get(position).getDefault_photo(),
                holder.iv_img,R.drawable.bg_follow,R.drawable.bg_follow);


        // itemImgH is reused for the shorter cover height: 160 / 1.7578 rounds to 91.
        itemImgH = FormatUtil.doubleToIntHalfUp(itemImgW / 1.7578);
        FrameLayout.LayoutParams hold_coverLayoutParams = new FrameLayout.LayoutParams(itemImgW, itemImgH);
        holder.iv_img_cover.setLayoutParams(hold_coverLayoutParams);

        // Every cell shows the same logged-in user's avatar, whatever the position.
        MyFunc.displayImage(UserController.getAvatar(),holder.iv_red_envelope_cover_head_portrait,
                R.drawable.default_loading_square_img_120,R.drawable.default_null_square_img_120);
        FrameLayout.LayoutParams headPortraitLayoutParams = (FrameLayout.LayoutParams) holder.layout_red_envelope_cover_head_portrait.getLayoutParams();
        // The avatar's top margin follows the cover height, not the cell height: 91 * 0.0438 =
        // 3.99, which rounds to 4px.
        headPortraitLayoutParams.topMargin = FormatUtil.doubleToIntHalfUp(itemImgH * 0.0438);
        holder.layout_red_envelope_cover_head_portrait.setLayoutParams(headPortraitLayoutParams);
        return convertView;
    }

    class Holder {
        FrameLayout layout_root;
        ImageView iv_img;
        ImageView iv_img_cover;
        FrameLayout layout_red_envelope_cover_head_portrait;
        ImageView iv_red_envelope_cover_head_portrait;
    }
}
