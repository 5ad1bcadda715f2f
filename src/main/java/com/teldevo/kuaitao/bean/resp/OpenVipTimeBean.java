/*
 * Holds one OpenVipTimeDetails record in a private data field, reached only through getData and
 * setData. The details keep the opening time, due time and VIP type as raw strings, with no
 * parsing or checks.
 */
package com.teldevo.kuaitao.bean.resp;

import java.io.Serializable;

public class OpenVipTimeBean extends BaseResp {


    private OpenVipTimeDetails data;

    public OpenVipTimeDetails getData() {
        return data;
    }

    public void setData(OpenVipTimeDetails data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing OpenVipTimeBean to be created.
     */
    public class OpenVipTimeDetails implements Serializable {
        private String opening_time;
        private String due_time;
        private String vip_type;

        public String getOpening_time() {
            return opening_time;
        }

        public void setOpening_time(String opening_time) {
            this.opening_time = opening_time;
        }

        public String getDue_time() {
            return due_time;
        }

        public void setDue_time(String due_time) {
            this.due_time = due_time;
        }

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }
    }

}
