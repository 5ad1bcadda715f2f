package com.teldevo.kuaitao.bean.resp;

/**
 * data 类型不固定的返回，调用处自行转换。
 */
public class BaseRespStr extends BaseResp {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
