/*
 * Serializable holder of eight public String fields, so values such as money, time and status are
 * stored as unparsed text.
 */
package com.teldevo.kuaitao.mybean;

public class RecPushParamBean extends BaseModel {

    public String title;
    public String notice_type;
    public String uid;
    public String name;
    public String time;
    public String merchant_uid;
    public String status;
    public String money;
}
