/*
 * Binds each payment-type entry in the inherited data list to an item_list_selector row, showing a
 * text label chosen by the entry's type code and the entry's drawable as its icon, and tagging the
 * row with that code.
 */
package com.teldevo.kuaitao.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.adpter.CommonAdapter;
import com.teldevo.kuaitao.bean.PayTypeBean;

public class SearchPopupWindowsAdapter extends CommonAdapter<PayTypeBean> {

    public SearchPopupWindowsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; parent supplies layout params only, and the row is
        // not attached to it.
        View itemView = mInflater.inflate(R.layout.item_list_selector, parent, false);
        if (itemView != null) {
            ImageView ivPayType = (ImageView) itemView.findViewById(R.id.iv_pay_type);
            TextView tvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);
            String payType = "";
            // Only codes "0", "1" and "4" are matched; any other code leaves the label empty and
            // the row's tag unset, while the icon is still applied.
            switch (mData.get(position).getType()) {
                case "0":
                    payType = "支付宝";
                    itemView.setTag("0");
                    break;
                case "1":
                    payType = "微信支付";
                    itemView.setTag("1");
                    break;
                case "4":
                    payType = "优惠券余额支付";
                    itemView.setTag("4");
                    break;
            }
            tvPayType.setText(payType);

            ivPayType.setImageResource(mData.get(position).getDrawable());
        }
        return itemView;
    }

}
