/*
 * Holds a list of charge options alongside BaseResp's fields. Each option has a charge_cyb amount,
 * a title, an sta value and the cyb and value extras described below. Only the option class is
 * Serializable, so a single chosen option can be handed on without the outer response.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

public class ChargeCybBean extends BaseResp{

    /**
     * data : [{"charge_cyb":100,"title":null,"sta":0}]
     * measge : null
     */

    private String measge;
    /**
     * Null when the response has no data key; the sample above shows a single element.
     */
    private List<DataBean> data;

    public String getMeasge() {
        return measge;
    }

    public void setMeasge(String measge) {
        this.measge = measge;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * charge_cyb : 100
         * title : null
         * sta : 0
         * cyb  给的采元币
         * value  给的优惠
         */

        private int charge_cyb;
        /**
         * Typed as Object and null in the sample; callers need a type check or String.valueOf
         * before using it as text.
         */
        private Object title;
        private int sta;
        private int cyb;
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getCyb() {
            return cyb;
        }

        public void setCyb(int cyb) {
            this.cyb = cyb;
        }

        public int getCharge_cyb() {
            return charge_cyb;
        }

        public void setCharge_cyb(int charge_cyb) {
            this.charge_cyb = charge_cyb;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public int getSta() {
            return sta;
        }

        public void setSta(int sta) {
            this.sta = sta;
        }
    }
}
