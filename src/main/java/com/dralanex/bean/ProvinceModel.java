/*
 * A serializable holder of a province name and an ArrayList of CityModel entries.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of assets/province_data.xml with its cities.
 */
public class ProvinceModel implements Serializable {
    private String name;
    /**
     * Null until setCityList runs; the setter stores the list it is given.
     */
    private ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityModel> cityList) {
        this.cityList = cityList;
    }
}
