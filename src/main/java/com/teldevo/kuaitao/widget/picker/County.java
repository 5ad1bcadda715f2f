package com.teldevo.kuaitao.widget.picker;

/**
 * 区县
 */
public class County {

    /**
     * Set once in the constructor; there is no setter.
     */
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
