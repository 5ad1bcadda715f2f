package com.teldevo.kuaitao.view.recycleview;

import android.content.Context;
import android.text.TextUtils;

/**
 * 理财、优惠券记录列表的月份悬停表头：组名格式为"[月份 ,合计]"，左边显示月份，右边显示当月合计
 */
public class FinancesDecoration extends StickyDecoration {

    /**
     * Private: instances come from Builder.
     */
    private FinancesDecoration(Context context, GroupListener groupListener) {
        super(context, groupListener);
    }

    @Override
    protected String[] getHeaderTexts(String[] parts) {
        // Only the first amount is shown: "[month ,300]" gives "合计 ¥300"; a missing or empty
        // amount leaves the right side blank.
        String right = "";
        if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
            right = "合计 ¥" + parts[1];
        }
        return new String[]{parts[0], right};
    }

    public static class Builder {
        private final FinancesDecoration mDecoration;

        private Builder(Context context, GroupListener groupListener) {
            mDecoration = new FinancesDecoration(context, groupListener);
        }

        public static Builder init(Context context, GroupListener groupListener) {
            return new Builder(context, groupListener);
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            mDecoration.setOnGroupClickListener(listener);
            return this;
        }

        public FinancesDecoration build() {
            return mDecoration;
        }
    }
}
