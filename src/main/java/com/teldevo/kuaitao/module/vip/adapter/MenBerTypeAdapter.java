/*
 * Renders one card per VIP plan type in a list and reports taps on a card to a registered
 * listener. For each item, convert takes the card's views from the holder and fills in title,
 * subtitle, prices and average text. It colours them with the item's font color and loads the
 * background and selection images. It then shows the tick only for the plan that is open. The
 * first card in the data hides its bottom strip, and every later card strikes through its original
 * price and shows that strip.
 */
package com.teldevo.kuaitao.module.vip.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.PersonalVipDetail;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class MenBerTypeAdapter extends BaseQuickAdapter<PersonalVipDetail.DataBean.VipBean.VipTypeBean, BaseViewHolder> {
    /**
     * These three views are reassigned on every convert call, so they always refer to the most
     * recently bound row, not to a particular card.
     */
    ImageView BgImageview;
    ImageView choice;
    FrameLayout content;
    /**
     * Must be set before any card is tapped, because the click lambda calls it without a null
     * check.
     */
    private OnMenBerTypeListener onMenBerTypeListener;

    public void setOnMenBerTypeListener(OnMenBerTypeListener onMenBerTypeListener) {
        this.onMenBerTypeListener = onMenBerTypeListener;
    }

    /**
     * Each item is inflated from item_menber_type, and data is the plan list that getData later
     * searches for positions.
     */
    public MenBerTypeAdapter(List<PersonalVipDetail.DataBean.VipBean.VipTypeBean> data) {
        super(R.layout.item_menber_type,  data);
    }

    /**
     * Runs once per visible row and on rebinding, so every view state set here must cover both
     * branches to override a recycled card's earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonalVipDetail.DataBean.VipBean.VipTypeBean item) {
        FrameLayout framelayout = helper.getView(R.id.framelayout);
        content = helper.getView(R.id.ll_menber_type_content);
        BgImageview = helper.getView(R.id.iv_menber_type_bg);
        choice = helper.getView(R.id.iv_menber_type_choice);
        TextView typeTitle = helper.getView(R.id.tv_menber_type_title);
        TextView typeDescribe = helper.getView(R.id.tv_menber_type_des);
        TextView OriginalPrice = helper.getView(R.id.tv_menber_type_price);
        TextView typeTipsDescribe = helper.getView(R.id.tv_menber_type_discount_bottom);
        ImageView tvMemberTypeBottom = helper.getView(R.id.v_member_type_bottom);
        LinearLayout llMemberTypeBottom = helper.getView(R.id.ll_member_type_bottom);
        TextView price = helper.getView(R.id.tv_menber_type_discount);
        // Prefixes the raw value with a hash, e.g. "ff6600" becomes "#ff6600"; a value that is not
        // a hex color makes Color.parseColor throw IllegalArgumentException.
        String fonTticolor = String.format("#%s", item.getFontColor());
        typeTitle.setText(StringUtils.isEmptyValue(item.getTitle()));
        typeDescribe.setText(StringUtils.isEmptyValue(item.getSubtitle()));
        typeDescribe.setTextColor(Color.parseColor(fonTticolor)); //设置副标题文字颜色
        OriginalPrice.setText("¥ "+FormatUtil.replaceRMBUnit(StringUtils.isEmptyValue(item.getOriginalprice())));
        OriginalPrice.setTextColor(Color.parseColor(fonTticolor));
        price.setText("¥ "+FormatUtil.replaceRMBUnit(StringUtils.isEmptyValue(item.getDiscount())));
        price.setTextColor(Color.parseColor(fonTticolor));
        typeTipsDescribe.setText(StringUtils.isEmptyValue(item.getAverage()));
        typeTipsDescribe.setTextColor(Color.parseColor(fonTticolor));
        tvMemberTypeBottom.setBackgroundColor(Color.parseColor(fonTticolor));
        // The bound plan is stored on the card's root so code holding only the view can recover
        // its item.
        framelayout.setTag(item);
        MyFunc.displayImage(item.getBackground(), BgImageview,
                R.drawable.corner_gray_bg_10_radius,
                R.drawable.corner_gray_bg_10_radius);
        MyFunc.displayImage(item.getSelectIcon(), choice,
                R.drawable.icon_member_type_item_select,
                R.drawable.icon_member_type_item_select);
        // Both branches set visibility, so a recycled card never keeps a tick from a previous
        // plan.
        if(item.isOpening()){
            choice.setVisibility(View.VISIBLE);
        }else {
            choice.setVisibility(View.GONE);
        }
        // The lambda captures this row's item, so the listener receives the plan that was tapped.
        framelayout.setOnClickListener(v -> onMenBerTypeListener.OnMenberTypeClick(item));
        // indexOf searches the data by equals, so an item equal to the first entry is also treated
        // as first; for the first card the bottom strip stays hidden.
        if (getData().indexOf(item) == 0) {
            llMemberTypeBottom.setVisibility(View.GONE);
        } else {
            // setFlags replaces the paint's flags with the strikethrough flag, marking the
            // original price as superseded by the discounted one.
            OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            llMemberTypeBottom.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Callback for a tapped plan card, receiving that card's VipTypeBean.
     */
    public interface OnMenBerTypeListener{
        void OnMenberTypeClick(PersonalVipDetail.DataBean.VipBean.VipTypeBean item);
    }
}
