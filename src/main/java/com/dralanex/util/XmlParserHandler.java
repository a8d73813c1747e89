/*
 * Builds a list of provinces, each with its cities, from SAX start and end events. A province
 * start opens a new province and a new city list, each city start appends to that open list, and
 * the province end attaches the list and stores the province. The result is read through
 * getDataList after parsing ends.
 */
package com.dralanex.util;

import com.dralanex.bean.CityModel;
import com.dralanex.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * SAX handler for assets/province_data.xml:
 * &lt;root&gt;&lt;province name="..."&gt;&lt;city name="..."/&gt;...&lt;/province&gt;...&lt;/root&gt;.
 * Provinces and their cities keep document order; other elements are ignored.
 */
public class XmlParserHandler extends DefaultHandler {

    private final ArrayList<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();

    private ProvinceModel provinceModel;

    private ArrayList<CityModel> cityList;

    public ArrayList<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            cityList = new ArrayList<CityModel>();
        } else if ("city".equals(qName)) {
            CityModel cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            // A city joins whichever province was opened last, so city elements must sit inside a
            // province element.
            cityList.add(cityModel);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("province".equals(qName)) {
            provinceModel.setCityList(cityList);
            provinceList.add(provinceModel);
        }
    }
}
