/*
 * A serializable holder of a single city name with its getter and setter.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * A city of assets/province_data.xml.
 */
public class CityModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
