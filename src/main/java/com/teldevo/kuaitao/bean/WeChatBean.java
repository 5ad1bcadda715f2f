package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 下单返回的支付参数：微信支付用 appid 等字段，支付宝用 url（订单串）
 */
public class WeChatBean extends BaseResp {
    public AppPayReqContentData data;

    public AppPayReqContentData getData() {
        return data;
    }

    public static class AppPayReqContentData {
        private String out_trade_no;
        private String url;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getUrl() {
            return url;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
