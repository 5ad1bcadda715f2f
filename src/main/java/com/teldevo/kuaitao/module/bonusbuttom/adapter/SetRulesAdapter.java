package com.teldevo.kuaitao.module.bonusbuttom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.RuleList;

import java.util.List;

/**
 * 使用规则列表：规则内容，默认标记，设为默认、编辑、删除
 */
public class SetRulesAdapter extends BaseQuickAdapter<RuleList.DataBean, BaseViewHolder> {

    public SetRulesAdapter(List<RuleList.DataBean> data) {
        super(R.layout.item_set_rules, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleList.DataBean item) {
        // Only an exact "1" counts as default. Null or any other value shows as not default.
        boolean isDefault = "1".equals(item.getDefaultX());
        helper.setText(R.id.tv_rule_text, item.getRule_text());
        helper.setVisible(R.id.tv_rule_default_tag, isDefault);
        helper.setText(R.id.tv_rule_set_default, isDefault ? "取消默认" : "设为默认");
        // The three buttons report through OnItemChildClickListener. SetRulesActivity tells them
        // apart by view id.
        helper.addOnClickListener(R.id.tv_rule_set_default);
        helper.addOnClickListener(R.id.tv_rule_edit);
        helper.addOnClickListener(R.id.tv_rule_delete);
    }
}
