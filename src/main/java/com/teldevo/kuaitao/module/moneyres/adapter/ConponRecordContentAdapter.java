/*
 * Renders individual coupon-use records inside one day's group: avatar, user name, use time and
 * the pay amount prefixed with a minus sign. When isClockedIn is true, each row also shows the
 * consumed amount and the pay amount minus the bonus amount. The divider view llBonusDetail is
 * hidden on the last row.
 */
package com.teldevo.kuaitao.module.moneyres.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class ConponRecordContentAdapter extends BaseQuickAdapter<CouponRecordBean.DataBean,BaseViewHolder> {

    /**
     * Fixed at construction, so every row in this adapter takes the same branch below.
     */
    private boolean isClockedIn;

    public ConponRecordContentAdapter(int l, boolean isClockedIn,List<CouponRecordBean.DataBean> list) {
        super(l, list);
        this.isClockedIn=isClockedIn;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordBean.DataBean dataBean) {
        ImageView sriv = helper.getView(R.id.bonusDetail_UserIconIv);
        TextView tvUseStatusTop = helper.getView(R.id.tv_bonus_detail_use_status_top);
        TextView tvUseStatusBottom = helper.getView(R.id.tv_bonus_detail_use_status_bottom);
        LinearLayout llBonusDetail = helper.getView(R.id.v_bonus_detail);

        MyFunc.displayImage(dataBean.getAvatar(), sriv);
        helper.setText(R.id.bonusDetail_UserNameTv,
                StringUtils.isEmptyValue(dataBean.getUname()));
        helper.setText(R.id.bonusDetail_TimeTv,
                StringUtils.isEmptyValue(dataBean.getUseTime()));
        // Always prefixed with a minus sign, so the amount reads as a deduction.
        helper.setText(R.id.bonusDetail_PriceTv, "-" + DecimalFormatUtil.keep2Decimal(dataBean.getPayMoney()));

        if (isClockedIn){
            tvUseStatusTop.setVisibility(View.VISIBLE);
            tvUseStatusBottom.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bonus_detail_use_status_top,  "消费:"+DecimalFormatUtil.keep2Decimal(dataBean.getBonusMoney()));
            // Payment is payMoney minus bonusMoney, each read through Double.valueOf. For example,
            // 30 and 20 give 10, which keep2Decimal then formats.
            helper.setText(R.id.tv_bonus_detail_use_status_bottom, "付款:"+DecimalFormatUtil.keep2Decimal(Double.valueOf(Double.valueOf(dataBean.getPayMoney())-Double.valueOf(dataBean.getBonusMoney()))));
        }else {
            // Both branches set visibility explicitly, so the result never depends on the layout's
            // default.
            tvUseStatusTop.setVisibility(View.GONE);
            tvUseStatusBottom.setVisibility(View.GONE);
        }

        // A row counts as last when indexOf of its record equals size minus one. With three
        // records, only the one at index 2 hides llBonusDetail.
        if (getData().indexOf(dataBean)==getData().size()-1){
            llBonusDetail.setVisibility(View.GONE);
        }else {
            llBonusDetail.setVisibility(View.VISIBLE);
        }
    }
}
