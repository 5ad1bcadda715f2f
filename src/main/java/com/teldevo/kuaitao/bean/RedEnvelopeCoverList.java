package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 我的红包封面：可选的封面位（data_list）和当前使用的封面（currentlySelected）
 */
public class RedEnvelopeCoverList extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isVip;
        /**
         * Both lists hold the same item type, so an entry can move between them without
         * conversion.
         */
        private List<DataListBean> data_list;
        private List<DataListBean> currentlySelected;

        public int getIsVip() {
            return isVip;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public List<DataListBean> getCurrentlySelected() {
            return currentlySelected;
        }

        /**
         * One cover slot. The setters let the client change a slot in place after parsing.
         * default_id and sort have no setter and stay as received.
         */
        public static class DataListBean {
            private String default_id;
            private String default_photo;
            private String default_photo_id;
            /**
             * 1 可删除的自定义封面
             */
            private int status;
            /**
             * Held as a String, so sorting on it as text puts "10" before "9". Parse it to a
             * number before ordering by it.
             */
            private String sort;
            /**
             * 当前选中的封面
             */
            private boolean judgeCheck;

            public String getDefault_id() {
                return default_id;
            }

            public String getDefault_photo() {
                return default_photo;
            }

            /**
             * Named setDefaultPhoto while its getter is getDefault_photo, so search for both
             * spellings when renaming.
             */
            public void setDefaultPhoto(String default_photo) {
                this.default_photo = default_photo;
            }

            public String getDefault_photo_id() {
                return default_photo_id;
            }

            public void setDefault_photo_id(String default_photo_id) {
                this.default_photo_id = default_photo_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSort() {
                return sort;
            }

            public boolean isJudgeCheck() {
                return judgeCheck;
            }

            public void setJudgeCheck(boolean judgeCheck) {
                this.judgeCheck = judgeCheck;
            }
        }
    }
}
