/*
 * Shows each notification detail's title and content in an item_message_detail row.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;

import java.util.List;

/**
 * 消息通知适配器
 */
public class MessageDetailAdapter extends BaseQuickAdapter<MsgFinanceReturnBean.DetailBean, BaseViewHolder> {
    private List<MsgFinanceReturnBean.DetailBean> data;

    public MessageDetailAdapter(List<MsgFinanceReturnBean.DetailBean> data) {
        super(R.layout.item_message_detail, data);
        this.data = data;
    }

    /**
     * Reads the bean's public title and content fields directly, with no formatting or null
     * handling.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgFinanceReturnBean.DetailBean dataBean) {

        //设置标题
        helper.setText(R.id.tv_message_detail_title, dataBean.title);
        //设置内容
        helper.setText(R.id.tv_message_detail_content, dataBean.content);

    }
}
