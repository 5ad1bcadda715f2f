/*
 * Binds the selectable red-packet covers for a merchant. Each cell is sized from the screen width
 * and overlaid with the current user's avatar and a checked or unchecked marker. convert sizes the
 * cover and bottom images, positions the avatar frame from the bottom height, loads the images,
 * and chooses the marker from the item's own check flag. On each bind it also writes the item's
 * status and ids into public fields and tags the row container with the default id.
 */
package com.teldevo.kuaitao.module.main.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

//商户-设置红包封面
public class RedEnvelopeCoverAdapter extends BaseQuickAdapter<RedEnvelopeCoverList.DataBean.DataListBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Overwritten on every bind, so after scrolling they hold the values of the last row bound,
     * which need not be the checked cover.
     */
    public String status, default_id, default_photo_id;


    public RedEnvelopeCoverAdapter(Context mcontext, List<RedEnvelopeCoverList.DataBean.DataListBean> data) {
        super(R.layout.item_red_envelope_cover, data);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeCoverList.DataBean.DataListBean item) {
        ImageView mImageView_red_envelope_cover_map = helper.getView(R.id.iv_red_envelope_cover_map);
        ImageView mImageView_red_envelope_cover_bottom = helper.getView(R.id.iv_red_envelope_cover_bottom);
        FrameLayout mLayout_red_envelope_cover_head_portrait = helper.getView(R.id.layout_red_envelope_cover_head_portrait);
        ImageView mImageView_red_envelope_cover_head_portrait = helper.getView(R.id.iv_red_envelope_cover_head_portrait);
        ImageView mImageView_red_envelope_cover_choice = helper.getView(R.id.iv_red_envelope_cover_choice);

        LinearLayout ll_red_envelope_cover = helper.getView(R.id.ll_red_envelope_cover);
        // The tag lets a click handler tell which cover a row shows from the view alone.
        ll_red_envelope_cover.setTag(item.getDefault_id());


        // On a 1080px-wide screen, width is 1080 / 4.5 = 240 and the cover height is 360, a 2:3
        // cell.
        int width = (int) (ScreenUtil.getScreenWidth(mcontext) / 4.5);
        int height = (int) (1.5 * width);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        mImageView_red_envelope_cover_map.setLayoutParams(params);

        // height is reused. For a 240px width, 240 / 1.7578 is about 136.5 before
        // doubleToIntHalfUp turns it into an int.
        height = (FormatUtil.doubleToIntHalfUp(width / 1.7578));
        params = new FrameLayout.LayoutParams(width, height);
        mImageView_red_envelope_cover_bottom.setLayoutParams(params);

        MyFunc.displayImage(UserController.getAvatar(), mImageView_red_envelope_cover_head_portrait, R.drawable.icon_head_default, R.drawable.icon_head_default);
        // The cast needs the avatar frame's parent in the layout to be a FrameLayout.
        params = (FrameLayout.LayoutParams) mLayout_red_envelope_cover_head_portrait.getLayoutParams();
        // The margin scales with the bottom-image height, not the cover height. It comes to about
        // 6px for a 240px cell.
        params.topMargin = FormatUtil.doubleToIntHalfUp(height * 0.0438);
        mLayout_red_envelope_cover_head_portrait.setLayoutParams(params);

        MyFunc.displayImage(item.getDefault_photo(), mImageView_red_envelope_cover_map, R.drawable.bg_follow, R.drawable.bg_follow);
        MyFunc.displayImage(UserController.getAvatar(), mImageView_red_envelope_cover_head_portrait, R.drawable.icon_head_default, R.drawable.icon_head_default);

        status = StringUtils.isEmptyValue(String.valueOf(item.getStatus()));
        default_id = StringUtils.isEmptyValue(String.valueOf(item.getDefault_id()));
        default_photo_id = StringUtils.isEmptyValue(String.valueOf(item.getDefault_photo_id()));

        // Selection lives in each item's flag, so changing the choice means updating the flags and
        // binding the rows again.
        if (item.isJudgeCheck()) {
            mImageView_red_envelope_cover_choice.setBackgroundResource(R.drawable.icon_envelope_cover_ed);
        } else {
            mImageView_red_envelope_cover_choice.setBackgroundResource(R.drawable.icon_envelope_cover_no);
        }
    }

}
