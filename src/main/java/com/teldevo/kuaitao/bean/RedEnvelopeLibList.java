package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 封面库：分类（covertype）和当前分类的封面（dataList）
 */
public class RedEnvelopeLibList extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * covertype holds the categories. dataList holds only the covers of the current category.
         */
        private List<TypeListBean> covertype;
        private List<DataListBean> dataList;

        public List<TypeListBean> getCovertype() {
            return covertype;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String default_id;
            private String default_photo;
            private String default_photo_id;
            private String sort;
            /**
             * status is a String here but an int in RedEnvelopeCoverList's item, so values need
             * conversion before they can be copied across.
             */
            private String status;

            public String getDefault_id() {
                return default_id;
            }

            public String getDefault_photo() {
                return default_photo;
            }

            public String getDefault_photo_id() {
                return default_photo_id;
            }

            public String getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * Declared on the outer class rather than inside DataBean, so refer to it as
     * RedEnvelopeLibList.TypeListBean.
     */
    public static class TypeListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
