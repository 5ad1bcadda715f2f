package com.teldevo.kuaitao.socket;

/**
 * 搜索关键字事件：搜索页把新的关键字发给各个结果列表。
 */
public class SearchEventBean {

    /**
     * Set only in the constructor and passed on unchanged.
     */
    private String keyWord;

    public SearchEventBean(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
