/*
 * Renders each prize into an item_prize row: image, name and a time line. The time text, the
 * action button and the expired marker are then styled by the redeem state carried on the item.
 * The button is registered as a child click target, so taps reach the adapter's child-click
 * listener rather than a listener set here.
 */
package com.teldevo.kuaitao.module.settting.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.MyPrizeBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.TimeSwitch;
import com.teldevo.kuaitao.utils.TimeUtils;

import java.util.List;

public class PrizeAdapter extends BaseQuickAdapter<MyPrizeBean.MyPrizeItem, BaseViewHolder> {

    public PrizeAdapter(List<MyPrizeBean.MyPrizeItem> data) {
        super(R.layout.item_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPrizeBean.MyPrizeItem item) {
        //加载图片
        MyFunc.displayImage(item.getImg(), helper.getView(R.id.prize_iv));
        helper.setText(R.id.prize_name, item.getGift_name());
        //倒计时或者领取倒计时
        helper.setText(R.id.prize_time, item.getExpire_time() + "");
        Button state_btn = helper.getView(R.id.prize_state_btn);
        helper.addOnClickListener(R.id.prize_state_btn);
        ImageView out_time_iv = helper.getView(R.id.out_time_iv);

        int is_redeem = item.getIs_redeem();
        //领取状态,1已领取2待领取3已过期
        if (is_redeem == 1) {
            helper.setTextColor(R.id.prize_time, Color.parseColor("#CCCCCC"));
            state_btn.setBackgroundResource(R.drawable.shape_btn_gray);
            state_btn.setTextColor(Color.parseColor("#CCCCCC"));
            //已领取显示领取时间
            helper.setText(R.id.prize_time, TimeUtils.millis2String(item.getRedeem_time()));
            //设置按钮文案
            state_btn.setText("已领取");
            //设置按钮和图片显示
            state_btn.setVisibility(View.VISIBLE);
            out_time_iv.setVisibility(View.GONE);
        } else if (is_redeem == 2) {
            helper.setTextColor(R.id.prize_time, Color.parseColor("#E7342F"));
            // expire_time is treated as milliseconds and cut to whole seconds before formatting;
            // for example, 90500 becomes 90 through long division.
            helper.setText(R.id.prize_time, TimeSwitch.secondToTime(item.getExpire_time() / 1000L));

            state_btn.setBackgroundResource(R.drawable.shape_btn_finish);
            state_btn.setTextColor(Color.parseColor("#5C4112"));
            //设置按钮文案
            state_btn.setText("立即领取");
            //设置按钮和图片显示
            state_btn.setVisibility(View.VISIBLE);
            out_time_iv.setVisibility(View.GONE);
        } else if (is_redeem == 3) {
            helper.setTextColor(R.id.prize_time, Color.parseColor("#CCCCCC"));

            //设置按钮和图片显示
            state_btn.setVisibility(View.GONE);
            // Expired rows hide the button and show the marker image instead, so there is nothing
            // to tap in this state.
            out_time_iv.setVisibility(View.VISIBLE);
        }
    }
}
