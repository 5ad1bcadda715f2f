/*
 * Plain response holder with status, separate msg and message fields, and data as a raw String.
 */
package com.teldevo.kuaitao.mybean;

public class JsonResult {

    public String status;

    public String msg;

    public String message;

    public String data;
}
