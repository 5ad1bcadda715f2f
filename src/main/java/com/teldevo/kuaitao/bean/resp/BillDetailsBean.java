package com.teldevo.kuaitao.bean.resp;

import java.util.List;

/**
 * 账单详情：标题图、明细行和可点的分类行
 */
public class BillDetailsBean extends BaseResp {
    private DataBean data;
    private List<DetailBean> detail;
    private List<CategoryBean> category;

    public DataBean getData() {
        return data;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class DataBean {
        private String img;
        private String title;
        private String money;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class DetailBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class CategoryBean {
        private String title;
        private String type;
        private String detail_type;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public String getContent() {
            return content;
        }
    }
}
