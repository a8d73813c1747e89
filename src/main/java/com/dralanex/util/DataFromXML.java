/*
 * Loads a province and city list from an XML file in the app assets and provides lookups over it.
 * getProvinces parses the file with SAX through XmlParserHandler and returns the handler's list.
 * The other static helpers take that list to find one province's cities or to pull out display
 * names.
 */
package com.dralanex.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.dralanex.bean.CityModel;
import com.dralanex.bean.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class DataFromXML {
	
	
	/**
	 * These instance fields hold name-keyed selection state; the static methods in this class
	 * neither read nor write them.
	 */
	protected String mCurrentProviceName;
    // 所有省
    protected String[] mProvinceDatas;
    // key - 省 value - 市
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    // key - 市 values - 区
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    // key - 区 values - 邮编
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

    // 当前市的名称
    protected String mCurrentCityName;
    // 当前区的名称
    protected String mCurrentDistrictName = "";
    // 当前区的邮政编码
    protected String mCurrentZipCode = "";

    public static ArrayList<ProvinceModel> getProvinces(Context context) {
        ArrayList<ProvinceModel> provinceList = null;
        AssetManager asset = context.getAssets();//.xml文件放在assets文件夹中
        try {
            // The asset name is fixed; if the file is missing or cannot be parsed, the Throwable
            // is caught and printed, and the method returns null rather than a list.
            InputStream input = asset.open("province_data.xml");     
            // 创建一个解析xml的工厂对象 
            SAXParserFactory spf = SAXParserFactory.newInstance();  
            // 解析xml 
            SAXParser parser = spf.newSAXParser(); 
            XmlParserHandler handler = new XmlParserHandler(); 
            parser.parse(input, handler); 
            input.close(); 
            // 获取解析出来的数据 
            provinceList = handler.getDataList(); 
        } catch (Throwable e) { 
            e.printStackTrace(); 
        }
        return provinceList; 
    }
    
    public static ArrayList<CityModel> getCities(List<ProvinceModel> provinceList, String provinceName) {
        ArrayList<CityModel> cityList = null;
        // Linear scan by exact, case-sensitive name: the first match wins, and null comes back if
        // no name matches, so callers must check. A null provinceName throws NullPointerException.
        for(int i=0; i<provinceList.size(); i++){
            if(provinceName.equals(provinceList.get(i).getName())){
                cityList = provinceList.get(i).getCityList();
                break;
            }
        }
    	return cityList;
    }
    
    public static ArrayList<String> getProvinceName(List<ProvinceModel> provinceList) {
        ArrayList<String> namestrings = new ArrayList<String>();
        // Keeps the input order, so index i in the result names province i, which lets a picker
        // index map back to its model.
        for(int i = 0; i < provinceList.size(); i++){
    		namestrings.add(provinceList.get(i).getName());
    	}
        return namestrings;
    }

    public static ArrayList<String> getCityName(List<CityModel> cityList) {
        ArrayList<String> namestrings = new ArrayList<String>();
        for(int i = 0; i < cityList.size(); i++){
            namestrings.add(cityList.get(i).getName());
        }
        return namestrings;
    }

}
