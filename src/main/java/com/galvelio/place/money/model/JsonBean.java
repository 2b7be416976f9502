package com.galvelio.place.money.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the asset province.json: {"name":"北京市","city":[{"name":"北京市","area":["东城区", ...]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The text the address picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
