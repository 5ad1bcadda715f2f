package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 收款码 / 付款码：url 为二维码内容，barcode_url 为条形码内容
 */
public class QrcodeBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The same code in two encodings: url is the QR content and barcode_url the barcode
         * content. They are not interchangeable.
         */
        private String url;
        private String barcode_url;

        public String getUrl() {
            return url;
        }

        public String getBarcode_url() {
            return barcode_url;
        }
    }
}
