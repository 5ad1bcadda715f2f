package com.teldevo.kuaitao.bean;

/**
 * 发红包时用过的一条留言（存在本地）
 */
public class BonusHistoryDesBean {
    /**
     * Both fields stay null until set; there is no constructor that takes them.
     */
    private String history_id;
    private String bonusHistoryDes;

    public String getHistory_id() {
        return history_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public String getBonusHistoryDes() {
        return bonusHistoryDes;
    }

    public void setBonusHistoryDes(String bonusHistoryDes) {
        this.bonusHistoryDes = bonusHistoryDes;
    }
}
