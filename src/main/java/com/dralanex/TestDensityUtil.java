/*
 * Unrelated static helpers that share no state and can be called in any order: some parse or
 * validate strings, one rewrites a caller's list in place, one joins message types into a
 * comma-separated parameter, and one reads a manifest meta-data value through the running
 * application's context. Only that last one needs Android at runtime.
 */
package com.dralanex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralanex.bean.MsgCenterBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TestDensityUtil {


    public static void main(String[] args){



        String temp = "afdsj  dsfasf";

        if (temp.contains("") ){

            System.out.print("包喊空格");

        }else {

            System.out.print("不包喊空格");

        }

    }


    static void getString( String temp ){


      new BigDecimal(temp);

    }

    static void getJsonData(){

        String temp = "{\"loan_id\":\"800000184\"}";

        JSONObject jb = null;
        try {
            jb = new JSONObject(temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
           String loan_id= jb.get("loan_id").toString();

            System.out.print(loan_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     *
     * 验证身份证的正确性
     *
     * */
    static boolean isIdCard(String idcard){

       // Two alternatives, each matched against the whole string. The 15-character form is a
       // nonzero digit, seven digits, a month 0x or 10-12, a two-digit day and three digits. The
       // 18-character form is a six-digit prefix and four-digit year, each starting nonzero, then
       // month, day, three digits, and a digit or uppercase X; a lowercase x fails.
       Pattern  idNumPattern = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        Matcher idNumMatcher = idNumPattern.matcher(idcard);
        return idNumMatcher.matches();
    }

    /**
     *
     * 改变数据
     *
     * */
    static void replace(ArrayList<String> drawables,int index,String drawable){

        // Copies the elements before index, then the new value, then those after it, so [a, b, c]
        // with index 1 and x becomes [a, x, c]; index equal to the size appends, a larger one
        // throws from get.
        ArrayList<String> drawablesTemp= new ArrayList<String>();


        for(int j=0;j<index;j++){
            drawablesTemp.add(drawables.get(j));

        }

        drawablesTemp.add(drawable);

        for(int j=index+1;j<drawables.size();j++){

            drawablesTemp.add(drawables.get(j));

        }
        // Refilling the same list object rather than returning the copy makes the change visible
        // to every holder of the reference.
        drawables.clear();
        drawables.addAll(drawablesTemp);

    }


    /**
     * 拼装参数
     */
    static String getTypeParam(ArrayList<MsgCenterBean> msgList){
        String types = "";

        // Three fixed beans are appended to the caller's list before joining, so that list grows
        // by three on each call; an empty input yields
        // RECHARGE-WITHDRAW,MEMBER-SCORECARD-NOTIFICATION ,SYSTEM with the second type's trailing
        // space kept.
        MsgCenterBean msgCenterBean = new MsgCenterBean();

        msgCenterBean.setType("RECHARGE-WITHDRAW");

        MsgCenterBean msgCenterBean2 = new MsgCenterBean();

        msgCenterBean2.setType("MEMBER-SCORECARD-NOTIFICATION ");

        MsgCenterBean msgCenterBean3 = new MsgCenterBean();

        msgCenterBean3.setType("SYSTEM");

        msgList.add(msgCenterBean);

        msgList.add(msgCenterBean2);

        msgList.add(msgCenterBean3);
        if(msgList != null && msgList.size() > 0){
            if(msgList.size() == 1){
                types = msgList.get(0).getType();
            }else if(msgList.size() != 0){
                types = msgList.get(0).getType();
                for(int i=1;i<msgList.size();i++){
                    types = types + "," + msgList.get(i).getType();
                }
            }
        }

        return types;
    }

    /**
     * 获取meta-data 里面的UMENG_CHANNEL的值
     */
    public static String getAppMetaData(){
        // Stays null when the package manager, application info or meta-data bundle is missing,
        // when the key is absent, or when the package name is not found (that exception is only
        // printed).
        String resultData = null;
        try {
            Context context = RuiApplication.getInstance().getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

}
