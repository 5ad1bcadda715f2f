/*
 * Shows a list of red-packet entries, one item_bonus_data row per entry. The base adapter calls
 * convert once for each row it binds. convert copies the avatar, nickname, message, count and send
 * time from the entry into the row's views. Clicks on the packet image and on the avatar go to the
 * holder, so the adapter's child-click listener receives them instead of this class.
 */
package com.teldevo.kuaitao.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.myutil.MyFunc;

import java.util.List;

//红包
public class BonusDataAdapter extends BaseQuickAdapter<IndexBonusDataListBean.DataBean, BaseViewHolder> {


    /**
     * The list is given to the base adapter, which keeps it and decides how many rows to bind.
     */
    public BonusDataAdapter(List<IndexBonusDataListBean.DataBean> data) {
        super(R.layout.item_bonus_data, data);

    }

    /**
     * Recycled rows are bound again, so every view is overwritten on each call and both click
     * registrations are repeated.
     */
    @Override
    protected void convert(BaseViewHolder helper, IndexBonusDataListBean.DataBean item) {
        ImageView iv_head = helper.getView(R.id.iv_icon);//头像
        TextView tv_usern_ame = helper.getView(R.id.tv_userName);//昵称
        TextView tv_msg = helper.getView(R.id.tv_msg);//留言
        // Later the count is joined with an empty string, so any numeric value from getViews
        // reaches the view as plain text.
        TextView tv_views = helper.getView(R.id.tv_views);//数量点赞数量
        TextView tv_send_time = helper.getView(R.id.tv_send_time);//时间设置
        ImageView iv_bonus = helper.getView(R.id.iv_bonus);//红包状态
        //设置头像
        MyFunc.displayImage(item.getBonus_avatar(), iv_head);
        //设置昵称
        tv_usern_ame.setText(item.getBonus_username());
        //设置加粗
        tv_usern_ame.getPaint().setFakeBoldText(true);
        //设置留言
        tv_msg.setText(item.getBonus_msg());
        //设置点赞数量
        tv_views.setText(item.getViews() + "");
        //设置时间
        tv_send_time.setText(item.getSend_time());
        //设置红包点击事件
        helper.addOnClickListener(R.id.iv_bonus);
        //设置头像点击事件
        helper.addOnClickListener(R.id.iv_icon);
    }

}
