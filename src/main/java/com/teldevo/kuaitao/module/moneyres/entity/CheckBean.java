/*
 * Wraps a single public integer tag id given at construction.
 */
package com.teldevo.kuaitao.module.moneyres.entity;

public class CheckBean {
    public int tagId;
    public CheckBean(int tagId){
        this.tagId = tagId;
    }
}
