package com.teldevo.kuaitao.bean.resp;

/**
 * 所有接口返回的公共部分：status 1 成功，0 失败；msg 与 message 为同一提示文字。
 * data 由各子类按自己的类型声明。
 */
public class BaseResp {

    private int status;
    private String msg;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
