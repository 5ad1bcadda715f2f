package com.teldevo.kuaitao.bean.resp;

import java.util.List;

/**
 * 商家搜索结果
 */
public class ShopSearchBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String uid;
            private String cid;
            private String name;
            private String location;
            private String address;
            private String phone;
            private String avatar;
            private String distance;
            private int bonusNum;

            public String getUid() {
                return uid;
            }

            public String getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getLocation() {
                return location;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDistance() {
                return distance;
            }

            public int getBonusNum() {
                return bonusNum;
            }
        }
    }
}
