package com.teldevo.kuaitao.bean;

import java.util.List;

/**
 * 省市区选择用的一个省（assets/City.txt，用 MyFunc.jsonArray 解析，故带 setter）：省名和其下的市，市下为区名
 */
public class AddressBean {
    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    /**
     * This class is nested and static, so the parser can create it without a province instance.
     * area holds only district names.
     */
    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
