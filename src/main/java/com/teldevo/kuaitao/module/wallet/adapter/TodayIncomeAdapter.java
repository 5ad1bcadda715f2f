/*
 * Lists daily income records. Each row shows an avatar, a title, a remark, a plus-signed amount
 * and a creation time. Cash red packets get a yuan unit on the amount.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.DailyIncomeBean;
import com.teldevo.kuaitao.myutil.MyFunc;

import java.util.List;

public class TodayIncomeAdapter extends BaseQuickAdapter<DailyIncomeBean.DataBean, BaseViewHolder> {
    public TodayIncomeAdapter(Context context, List<DailyIncomeBean.DataBean> allList) {
        super(R.layout.item_today_income, allList);

    }

    @Override
    protected void convert(BaseViewHolder helper, DailyIncomeBean.DataBean item) {
        ImageView Iv = helper.getView(R.id.Today_IncomeIv);
        MyFunc.displayImage(item.getAvatar(), Iv);

        String title = item.getTitle();
        helper.setText(R.id.Today_Income_UserNameTv, title);
        helper.setText(R.id.Today_Income_TimeTv, item.getRemark());
        String unit = "";
        //判断是否为现金红包
        if (title.indexOf("现金红包") != -1) {
            unit = "元";
        }
        // For example, money 5 shows "+5元" for a cash red packet and "+5" for any other title.
        helper.setText(R.id.Today_Income_PriceTv, "+" + item.getMoney() + unit);
        helper.setText(R.id.Today_IncomeTv, item.getCtime());
    }
}
