package com.teldevo.kuaitao.widget.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份及其下的城市
 */
public class Province {

    private final String areaName;
    final List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
