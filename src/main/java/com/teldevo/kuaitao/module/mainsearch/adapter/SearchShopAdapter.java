/*
 * Renders shop search results as rows. Each row loads the shop avatar, shows the name in bold, and
 * joins distance and address with a "|" separator. It then adds one red-envelope view per bonus,
 * up to four. Taps on the phone icon, icon layout and avatar are registered as child clicks for
 * the host to handle.
 */
package com.teldevo.kuaitao.module.mainsearch.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.resp.ShopSearchBean;
import com.teldevo.kuaitao.myutil.MyFunc;

import java.util.List;

public class SearchShopAdapter extends BaseQuickAdapter<ShopSearchBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    public SearchShopAdapter(Context mContext,List<ShopSearchBean.DataBean.ListBean> datas) {
        super(R.layout.item_search_keyword, datas);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean.DataBean.ListBean item) {
        MyFunc.displayImage(item.getAvatar(),(ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_userName,item.getName())
                .setText(R.id.tv_msg,item.getDistance() + "|" +item.getAddress())
                .addOnClickListener(R.id.phone_icon)
                .addOnClickListener(R.id.icon_layout)
                .addOnClickListener(R.id.iv_icon)
        ;

        final TextView tv_userName= (TextView) helper.getView(R.id.tv_userName);
        tv_userName.getPaint().setFakeBoldText(true);

        LinearLayout ll_hot_search_red_packet= (LinearLayout) helper.getView(R.id.ll_search_keyword_red_envelopes);
        // Rows are recycled, so envelope views from an earlier binding are cleared first; without
        // this they would pile up each time a row is rebound.
        ll_hot_search_red_packet.removeAllViews();
        for (int i = 0; i < item.getBonusNum(); i++) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.item_search_keyword_red_envelopes, null);
            ll_hot_search_red_packet.addView(linearLayout);
            // Caps the envelopes at four: with a bonus count of 6, views are added for i = 0
            // through 3 and the loop breaks right after the fourth.
            if (i == 3){
                break;
            }
        }
    }



}
