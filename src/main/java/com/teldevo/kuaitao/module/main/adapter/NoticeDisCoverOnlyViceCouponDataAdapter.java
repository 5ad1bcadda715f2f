/*
 * Binds the brief lines inside one notice card and picks one of three row layouts from the line's
 * notice sub type. Sub type null, empty or "0" shows a plain title and content. Sub types "1" and
 * "2" use the third layout with click handlers. Sub type "3" shows a fixed merchant-card row whose
 * click sends the parent notice's uid and avatar. A sub type outside these cases leaves the row's
 * visibility as it was last set. Every click goes to the listener given at construction, and that
 * listener belongs to the parent adapter.
 */
package com.teldevo.kuaitao.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.UnreadMessage;

import java.util.List;

public class NoticeDisCoverOnlyViceCouponDataAdapter extends BaseQuickAdapter<UnreadMessage.DataBean.BriefBean, BaseViewHolder> {


    /**
     * Given at construction and called without a null check, so a listener has to be supplied.
     */
    private OnDisCoverOnlyViceCouponDataListener onDisCoverOnlyViceCouponDataListener;
    private Context mContent;
    /**
     * The parent entry. Only sub type "3" reads it, to get the notice's uid and avatar.
     */
    private UnreadMessage.DataBean dataBean;

    public NoticeDisCoverOnlyViceCouponDataAdapter(Context mContent, List<UnreadMessage.DataBean.BriefBean> data, UnreadMessage.DataBean dataBean, OnDisCoverOnlyViceCouponDataListener onDisCoverOnlyViceCouponDataListener) {
        super(R.layout.item_discover_only_vice_coupon_data, data);
        this.mContent = mContent;
        this.dataBean = dataBean;
        this.onDisCoverOnlyViceCouponDataListener = onDisCoverOnlyViceCouponDataListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreadMessage.DataBean.BriefBean item) {

        TextView tvItemTitle = helper.itemView.findViewById(R.id.tv_discover_1);
        TextView tvItemTitle2 = helper.itemView.findViewById(R.id.tv_discover_2);
        TextView tvItemTitle3 = helper.itemView.findViewById(R.id.tv_discover_3);
        TextView tvDetails = helper.itemView.findViewById(R.id.tv_details);
        View viewItemOne = helper.itemView.findViewById(R.id.v_discover_1);
        View viewItemTwo = helper.itemView.findViewById(R.id.v_discover_2);
        TextView tvItemTitleContent1 = helper.itemView.findViewById(R.id.tv_authentication_method);
        TextView tvItemTitleContent3 = helper.itemView.findViewById(R.id.tv_business_card);
        LinearLayout llOne = helper.itemView.findViewById(R.id.rl_coupon_1);
        LinearLayout llTwo = helper.itemView.findViewById(R.id.rl_coupon_2);
        RelativeLayout llThree = helper.itemView.findViewById(R.id.rl_coupon_3);

        // Null is tested first, so the later equals calls never run on a null sub type.
        if ((item.getNotice_sub_type() == null) || (item.getNotice_sub_type().equals("")) || (item.getNotice_sub_type().equals("0"))) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            tvItemTitle.setText(item.getTitle());
            tvItemTitleContent1.setText(item.getContent());

        } else if (item.getNotice_sub_type().equals("1")) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
            tvItemTitle3.setText(item.getTitle());
            tvItemTitleContent3.setText(item.getContent());
            // The title click sends isHasCard false and the content click sends true, both with
            // the content and "1". The parent turns true into the bonus code and false into the
            // notice id.
            tvItemTitle3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDisCoverOnlyViceCouponDataListener.OnClickDisCoverOnlyViceCouponDataItem(1, false, item.getContent(), item.getNotice_sub_type());
                }
            });

            tvItemTitleContent3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDisCoverOnlyViceCouponDataListener.OnClickDisCoverOnlyViceCouponDataItem(1, true, item.getContent(), item.getNotice_sub_type());
                }
            });

        } else if (item.getNotice_sub_type().equals("3")) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.GONE);
            tvItemTitle2.setText("商家名片");
            tvDetails.setText("进入");
            // The whole row is clickable here, and what it sends comes from the parent notice, not
            // from this brief line.
            llTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDisCoverOnlyViceCouponDataListener.OnClickDisCoverOnlyViceCouponDataItem(3, false, dataBean.getNotificationtips().getUid(), dataBean.getNotificationtips().getAvatar());
                }
            });

        } else if (item.getNotice_sub_type().equals("2")) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
            tvItemTitle3.setText(item.getTitle());
            tvItemTitleContent3.setText(item.getContent());
            // Sends type 2 with empty strings, so the receiver can act on the type alone.
            llThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDisCoverOnlyViceCouponDataListener.OnClickDisCoverOnlyViceCouponDataItem(2, false, "", "");
                }
            });
        }

        // the divider is hidden under the last item
        if ((getData().indexOf(item) == getData().size() - 1)) {
            viewItemOne.setVisibility(View.GONE);
        } else {
            viewItemOne.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The parent adapter implements this to map nested clicks before forwarding them.
     */
    public interface OnDisCoverOnlyViceCouponDataListener {
        void OnClickDisCoverOnlyViceCouponDataItem(int type, boolean isHasCard, String stringOne, String stringTwo);
    }
}
