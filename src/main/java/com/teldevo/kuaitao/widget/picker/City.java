package com.teldevo.kuaitao.widget.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市及其下的区县
 */
public class City {

    private final String areaName;
    /**
     * Package-private and mutable, so classes in this package can add counties directly.
     */
    final List<County> counties = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
