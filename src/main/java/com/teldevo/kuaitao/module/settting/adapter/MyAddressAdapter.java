/*
 * Binds each shipping address into an item_my_address row, with name and phone on one line,
 * location plus street address on the next, and the edit label registered as a child click target
 * so taps reach the adapter's child-click listener.
 */
package com.teldevo.kuaitao.module.settting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.AddressListResp;

import java.util.List;

/**
 * 收货地址adapter
 */

public class MyAddressAdapter extends BaseQuickAdapter<AddressListResp.AddressBean, BaseViewHolder> {
    public MyAddressAdapter(List<AddressListResp.AddressBean> data) {
        super(R.layout.item_my_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResp.AddressBean item) {
        //设置textview的值
        helper.setText(R.id.tv_nickname_and_phone, item.getName() + "\r\r\r\r" + item.getPhone());
        // Location and address are joined with no separator, so any space between them must
        // already be in one of the two values.
        helper.setText(R.id.tv_address, item.getLocation() + item.getAddress());
        //编辑
        helper.addOnClickListener(R.id.tv_to_edit);
    }
}
