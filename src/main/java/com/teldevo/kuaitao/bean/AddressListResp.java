package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListResp extends BaseResp {
    /**
     * Null when the response has no data key.
     */
    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    /**
     * 一个地址；编辑时把 aid 交给 Address/editAddress
     */
    public static class AddressBean implements Serializable {
        private String aid;
        private String name;
        private String phone;
        private String location;
        private String address;

        public String getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }
    }
}
