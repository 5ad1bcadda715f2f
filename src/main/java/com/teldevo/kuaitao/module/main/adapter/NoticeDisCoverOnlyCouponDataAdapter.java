/*
 * Renders each unread message as a notice card whose visible parts depend on the notice type. Each
 * card holds a nested RecyclerView that lists the entry's brief lines through
 * NoticeDisCoverOnlyViceCouponDataAdapter. convert first resets visibility to a default layout,
 * then shows the money block if a money value exists, then lets the type switch override it, and
 * finally loads the avatar and name. Clicks in the nested list come back through a callback, are
 * mapped by type, and are forwarded to the listener set with
 * setOnDisCoverOnlyCouponDataItemListener.
 */
package com.teldevo.kuaitao.module.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;

import java.util.List;

public class NoticeDisCoverOnlyCouponDataAdapter extends BaseQuickAdapter<UnreadMessage.DataBean, BaseViewHolder> {

    /**
     * Stays null until the setter runs, and the nested callback calls it without a check, so it
     * must be set before any nested row can be clicked.
     */
    private OnDisCoverOnlyCouponDataItemListener onDisCoverOnlyCouponDataItemListener;
    /**
     * Given to each nested adapter. The nested layout manager uses the base class's mContext
     * instead.
     */
    private Context mContent;

    public NoticeDisCoverOnlyCouponDataAdapter(Context mContent, List<UnreadMessage.DataBean> data) {
        super(R.layout.item_discover_only_coupon_data, data);
        this.mContent = mContent;

    }

    public void setOnDisCoverOnlyCouponDataItemListener(OnDisCoverOnlyCouponDataItemListener onDisCoverOnlyCouponDataItemListener) {
        this.onDisCoverOnlyCouponDataItemListener = onDisCoverOnlyCouponDataItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreadMessage.DataBean item) {

        TextView tvPrice = helper.itemView.findViewById(R.id.tv_sign_amount);
        TextView tvName = helper.itemView.findViewById(R.id.tv_sign_name);
        TextView tvDaily = helper.itemView.findViewById(R.id.tv_discover_daily);
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView tvBigTitle = helper.itemView.findViewById(R.id.tv_title_big);
        TextView timeTextView = helper.itemView.findViewById(R.id.tv_sign_time);
        TextView tvMoneyUnit = helper.itemView.findViewById(R.id.tv_count_sign_amount);
        TextView tvStatu = helper.itemView.findViewById(R.id.tv_coupon_data_status);
        LinearLayout llTwoTitle = helper.itemView.findViewById(R.id.ll_title_item);
        RecyclerView mRecyclerView = helper.itemView.findViewById(R.id.disconver_coupon_recyclerView);
        LinearLayout llMoney = helper.itemView.findViewById(R.id.ll_discover_money);
        LinearLayout llDaily = helper.itemView.findViewById(R.id.ll_title_item_daily);

        ImageView ivHead = helper.getView(R.id.iv_sign_head);
        // A new nested adapter is built on every bind, so a recycled card always lists the current
        // item's brief beans and never those of its previous item.
        NoticeDisCoverOnlyViceCouponDataAdapter mNoticeDisCoverOnlyViceCouponDataAdapter = new NoticeDisCoverOnlyViceCouponDataAdapter(mContent, item.getBriefBean(), item, new NoticeDisCoverOnlyViceCouponDataAdapter.OnDisCoverOnlyViceCouponDataListener() {
            @Override
            public void OnClickDisCoverOnlyViceCouponDataItem(int type, boolean isViewItem, String stringOne, String stringTwo) {

                // Type 1 keeps the flag and replaces the first string. When the flag is true it
                // sends the bonus code, otherwise the notice id. For example, nested (1, true,
                // content, "1") becomes (1, true, bonus_code, "1"). Types 2 and 3 pass the strings
                // through with the flag forced to false. Any other type is dropped.
                switch (type) {
                    case 1:
                        onDisCoverOnlyCouponDataItemListener.OnDisCoverOnlyCouponDataClick(type, isViewItem, isViewItem ? item.getNotificationtips().getBonus_code() : item.getNotificationtips().getNoticeId(), stringTwo);
                        break;
                    case 2:
                        onDisCoverOnlyCouponDataItemListener.OnDisCoverOnlyCouponDataClick(type, false, stringOne, stringTwo);
                        break;
                    case 3:
                        onDisCoverOnlyCouponDataItemListener.OnDisCoverOnlyCouponDataClick(type, false, stringOne, stringTwo);
                        break;
                }
            }
        });
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested list take its height from its rows, so it fits inside the
        // outer card.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mRecyclerView.setAdapter(mNoticeDisCoverOnlyViceCouponDataAdapter);

        // Each item must carry a non-null notificationtips. It is dereferenced here and in the
        // click mapping without a check.
        timeTextView.setText(item.getNotificationtips().getTime());

        // These defaults are reapplied on every bind. Without them, a row last bound as type 3,
        // with its avatar hidden, would keep that state when reused for an unlisted type.
        tvTitle.setVisibility(View.VISIBLE);
        tvBigTitle.setVisibility(View.GONE);
        ivHead.setVisibility(View.VISIBLE);
        llTwoTitle.setVisibility(View.VISIBLE);
        llDaily.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        tvStatu.setVisibility(View.GONE);
        tvTitle.setText(item.getNotificationtips().getTitle());

        // The money block is only shown when a money value is present; the defaults above hide it
        // otherwise, unless the type switch shows it.
        if (JudgeStringUtil.isHasData(item.getNotificationtips().getMoney())) {
            // Types 1, 2, 3 and 14 hide this block again. Only types 0 and 4 to 7, and unlisted
            // types, keep what this check decided.
            llMoney.setVisibility(View.VISIBLE);
            tvMoneyUnit.setText("¥");
            tvPrice.setText(DecimalFormatUtil.keep2Decimal(FormatUtil.replaceRMBUnit(item.getNotificationtips().getMoney())));
        }

        String noticeType = item.getNotificationtips().getNoticeType();

        // A null notice type is treated as an unlisted type. Types not
        // listed keep the defaults set above.
        switch (noticeType == null ? "" : noticeType) {
            // The title moves into the big title view and the name into the status label. Money
            // stays hidden even when a value is present.
            case "1":
                ivHead.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                llMoney.setVisibility(View.GONE);
                tvBigTitle.setVisibility(View.VISIBLE);
                llTwoTitle.setVisibility(View.VISIBLE);
                llDaily.setVisibility(View.GONE);
                tvBigTitle.setText(item.getNotificationtips().getTitle());
                //设置名称状态
                tvStatu.setVisibility(View.VISIBLE);
                tvStatu.setText(item.getNotificationtips().getName());
                break;
            // Repeats the defaults explicitly, with the money block hidden.
            case "2":
                ivHead.setVisibility(View.VISIBLE);
                llTwoTitle.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.GONE);
                llDaily.setVisibility(View.GONE);
                tvBigTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvStatu.setVisibility(View.GONE);
                tvTitle.setText(item.getNotificationtips().getTitle());
                break;
            // Hides the avatar and puts the title in the status label. The name set here is set
            // again after the switch to the same value, or to "" when it is null.
            case "3":
                ivHead.setVisibility(View.GONE);
                tvName.setText(item.getNotificationtips().getName());
                llMoney.setVisibility(View.GONE);
                //设置名称状态
                tvStatu.setVisibility(View.VISIBLE);
                tvStatu.setText(item.getNotificationtips().getTitle());
                llTwoTitle.setVisibility(View.VISIBLE);
                llDaily.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                break;
            // These types show the money block whether or not isHasData found a value, unlike the
            // check above.
            case "0":
            case "5":
            case "6":
            case "7":
                ivHead.setVisibility(View.VISIBLE);
                tvBigTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                llTwoTitle.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.VISIBLE);
                llDaily.setVisibility(View.GONE);
                tvTitle.setText(item.getNotificationtips().getTitle());
                tvMoneyUnit.setText("¥");
                tvPrice.setText(DecimalFormatUtil.keep2Decimal(FormatUtil.replaceRMBUnit(item.getNotificationtips().getMoney())));
                tvStatu.setVisibility(View.GONE);
                break;
            // The daily row replaces the two-title row, its text is bolded, and the money is
            // shown.
            case "4":
                ivHead.setVisibility(View.VISIBLE);
                tvBigTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                llTwoTitle.setVisibility(View.GONE);
                llDaily.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.VISIBLE);
                tvDaily.getPaint().setFakeBoldText(true);
                tvTitle.setText(item.getNotificationtips().getTitle());
                tvMoneyUnit.setText("¥");
                tvPrice.setText(DecimalFormatUtil.keep2Decimal(FormatUtil.replaceRMBUnit(item.getNotificationtips().getMoney())));
                tvStatu.setVisibility(View.GONE);
                break;
            // Type 14 keeps the defaults set above for avatar, big title and both title rows.
            case "14":
                // Only here does the status label show getStatus instead of a name or title.
                tvTitle.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.GONE);
                tvStatu.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getNotificationtips().getTitle());
                tvStatu.setText(item.getNotificationtips().getStatus());
                break;


        }

        //设置卡片发现
        UnreadMessage.DataBean.NotificationtipsBean notificationtips = item.getNotificationtips();
        LinearLayout lly_sign = helper.getView(R.id.lly_sign);
        // Shown on every bind, whatever the type.
        lly_sign.setVisibility(View.VISIBLE);

        // The avatar is loaded even for type 3, where the view is hidden.
        MyFunc.displayImage(notificationtips.getAvatar(), ivHead);

        // A null name is written as an empty string.
        if (notificationtips.getName() != null) {
            tvName.setText(notificationtips.getName());
        } else {
            tvName.setText("");
        }

    }

    /**
     * The type comes from the nested adapter (1, 2 or 3). isViewItem matters only for type 1, and
     * what the two strings mean depends on the type.
     */
    public interface OnDisCoverOnlyCouponDataItemListener {
        void OnDisCoverOnlyCouponDataClick(int type, boolean isViewItem, String stringOne, String stringTwo);
    }
}
