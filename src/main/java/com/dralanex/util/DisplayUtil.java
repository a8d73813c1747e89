/*
 * Static helpers that turn raw numbers and strings into display text: rates, money amounts in 元, 万
 * and 亿, loan periods in days or months, masked ID, bank card and personal names, and
 * full-width/half-width conversions. They also check ID and password formats, pick a bank logo
 * resource and read one manifest meta-data value. Some helpers build on others: getFormatRate
 * splits the output of shortDisplayRate, getInterest and getExtendInterest round with BigDecimal
 * and pass the result to getAssetTotalAmount, and the ID and bank card maskers share
 * replaceAction. The one field, lastClickTime, is the only state kept between calls;
 * isFastDoubleClick reads and updates it.
 */
package com.dralanex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.dralanex.R;
import com.dralanex.RuiApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对一些字符处理的工具
 */
public class DisplayUtil {
    /**
     * 将用户名中的游客信息分出来
     *
     * @param name 用户名，如 张三(游客)
     * @return 姓名，张三和括号中的内容(游客)
     */
    public static String[] displayName(String name) {
        // The method returns null unless the whole name matches, so callers must handle a null
        // array, not only a name without brackets.
        String[] arr = null;
        // Group 1 is lazy, so it stops at the first opening bracket, half-width or full-width.
        // Group 2 runs from there to a closing bracket that must end the string, and it keeps the
        // brackets: "张三(游客)" gives "张三" and "(游客)".
        String REGEX = "(.*?)([(（].*[）)])";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(name); // 获取实例
        if (m.matches()) {//如果匹配到
            arr = new String[2];
            arr[0] = m.group(1);//括号前面的内容
            arr[1] = m.group(2);//括号内的内容
        }
        return arr;
    }


    /**
     * 获取利率
     *
     * @param profit_rate
     * @param coupon_rate
     * @return
     */
    public static String[] getFormatRate(Double profit_rate, Double coupon_rate) {
        // Element 0 is the integer part of the profit rate. Element 1 is its fraction with the
        // dot, plus "+coupon" when a coupon exists. Profit 0.085 and coupon 0.01 become "8.5" and
        // "1", which gives "8" and ".5+1".
        String[] formatRate = new String[2];
        String p_rate = shortDisplayRate(profit_rate);
        String c_rate = shortDisplayRate(coupon_rate);
        String[] p_rate_arr = p_rate.split("\\.");// 分割为整数部分和小数部分
        String p_rate_integer = p_rate_arr[0];// 整数部分
        String p_rate_decimal = "";// 小数部分
        if (p_rate_arr.length == 2) {
            p_rate_decimal = "." + p_rate_arr[1];
        }
        formatRate[0] = p_rate_integer;//整数部分
        // shortDisplayRate returns "" for a zero coupon, and then element 1 holds only the profit
        // fraction, for example ".5", or "" for a whole rate.
        if (c_rate == "") {
            formatRate[1] = p_rate_decimal;
        } else {
            formatRate[1] = p_rate_decimal + "+" + c_rate;
        }
        return formatRate;
    }

    /**
     * 百分比显示的时候去掉末尾的0, 6.00格式化为6%, 0.50格式化为0.5%
     *
     * @param rate 百分比数字
     * @return
     */
    public static String shortDisplayRate(Double rate) {
        // The input is a fraction and is shown as a percent: it is multiplied by 100 and rounded
        // half-up to exactly two decimals. new BigDecimal(double) keeps the exact binary value, so
        // rounding works on that value, not on the decimal literal.
        BigDecimal rate_bd = new BigDecimal(rate).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
        String str_tmp = rate_bd.toString();
        // A rate that rounds to 0.00 gives an empty string, and getFormatRate relies on this to
        // leave out the coupon part.
        if (rate_bd.compareTo(new BigDecimal("0")) == 0) {
            return "";
        }
        //去掉小数点后末尾的0, 例如2.00 -> 2.0 -> 2
        if (str_tmp.endsWith(".00")) {
            return str_tmp.substring(0, str_tmp.length() - 3);
        } else if (str_tmp.endsWith("0")) {
            return str_tmp.substring(0, str_tmp.length() - 1);
        } else {
            return rate_bd.toString();
        }
    }

    /**
     * Shows an amount without a trailing ".0": 6.0 becomes "6", 0.5 stays "0.5", and 0 gives "".
     *
     * @param amount 金额
     * @return
     */
    public static String shortDisplayAmount(Double amount) {
        // Unlike shortDisplayRate, the value is shown as given and is not scaled or rounded.
        String str_tmp = amount.toString();
        if (amount == 0) {
            return "";
        }
        //去掉小数点后末尾的0, 例如2.00 -> 2.0 -> 2
        if (str_tmp.endsWith(".00")) {
            return str_tmp.substring(0, str_tmp.length() - 4);
        } else if (str_tmp.endsWith(".0")) {
            return str_tmp.substring(0, str_tmp.length() - 2);
        } else {
            // Double.toString writes values from 10^7 upward in exponent form, such as "1.0E7",
            // and these come back unchanged.
            return str_tmp;
        }
    }

    /**
     * 显示资产的值,自动添加单位
     *
     * @param amount
     * @return
     */
    public static String displayAmount(final double amount) {
        String str;
        // Amounts of 10000 or more are shown in 万. They are divided by 10000 and rounded half-up
        // to two places: 12345 gives 1.23, then "1.23万元".
        if (amount >= 10000) {
            double amount_z = amount / 10000;
            amount_z = new BigDecimal(amount_z)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            str = String.valueOf(amount_z);
            // A fraction of "0" is padded to two zeros: 20000 gives "2.0", then "2.00万元". A
            // one-digit fraction such as 15000 → "1.5" stays "1.5万元".
            if ("0".equals(str.substring(str.indexOf(".") + 1))) {
                str += "0万元";
            } else {
                str += "万元";
            }
        } else {
            str = String.valueOf(amount);
            // Below 10000, which includes negatives, a whole value loses its ".0" (500.0 → "500元")
            // and any other value keeps its digits (99.5 → "99.5元").
            if ("0".equals(str.substring(str.indexOf(".") + 1))) {
                str = str.substring(0, str.indexOf(".")) + "元";
            } else {
                str += "元";
            }
        }
        return str;
    }

    /**
     * 产品投资期限显示
     *
     * @param init_days_of_loan 产品投资期限
     * @param max_days_of_loan  产品投资最大期限
     * @return
     */
    public static String getLoanPriod(int init_days_of_loan,
                                      int max_days_of_loan) {

        String loanPeriod = "";

        // When the term is fixed, only terms of 120 days or more can be shown in months. Shorter
        // terms are always shown in days, for example 90 → "90天".
        if (max_days_of_loan == init_days_of_loan) {//如果最大期限和投资期限相等
            // Multiples of 30 become whole months (180 → "6个月"). Other multiples of 15 become half
            // months (135 → 135/15/2 = 4, then "4.5个月").
            if (init_days_of_loan >= 120 && init_days_of_loan % 30 == 0) {//如果投资期限是30的倍数
                loanPeriod = String.valueOf(init_days_of_loan / 30) + "个月";
            } else if (init_days_of_loan >= 120 && init_days_of_loan % 15 == 0) {//如果投资期限是15的倍数
                loanPeriod = String.valueOf(init_days_of_loan / 15 / 2) + ".5" + "个月";
            } else {
                loanPeriod = String.valueOf(init_days_of_loan) + "天";
            }
        } else {//如果最大期限和投资期限不相等

            // Only the minimum term is compared with 120. The maximum is not checked, and it must
            // also be a multiple of 15 for the range to be shown in months.
            if (init_days_of_loan >= 120) {//如果投资期限不少于120天时显示几个月
                if (init_days_of_loan % 15 == 0 && max_days_of_loan % 15 == 0) {//如果投资期限和最大投资期限都是15的倍数时
                    String init_days;
                    // An odd count of 15-day blocks means half a month: a range of 135 to 180
                    // gives 9 blocks → "4.5" and 12 blocks → "6", then "4.5-6个月".
                    if (init_days_of_loan / 15 % 2 == 1) {//除以15后除以2是否有余数,如果有余数，更新init_days
                        init_days = String.valueOf(init_days_of_loan / 15 / 2) + ".5";
                    } else {//如果没有余数
                        init_days = String.valueOf(init_days_of_loan / 15 / 2);
                    }
                    String max_days;
                    if (max_days_of_loan / 15 % 2 == 1) {//除以15后除以2是否有余数,如果有余数，更新max_days
                        max_days = String.valueOf(max_days_of_loan / 15 / 2) + ".5";
                    } else {//如果没有余数
                        max_days = String.valueOf(max_days_of_loan / 15 / 2);
                    }
                    loanPeriod = init_days + "-" + max_days + "个月";
                } else {
                    // A range that is not in 15-day steps stays in days, for example "120-200天".
                    loanPeriod = init_days_of_loan + "-" + max_days_of_loan + "天";
                }
            } else {
                loanPeriod = String.valueOf(init_days_of_loan) + "-" + String.valueOf(max_days_of_loan) + "天";
            }
        }
        return loanPeriod.trim();
    }

    /**
     * 资产总金额显示，格式为#,###.##
     *
     * @param amount
     * @return
     */

    public static String getAssetTotalAmount(double amount) {
        // Groups the integer digits in threes and keeps at most two decimals. DecimalFormat rounds
        // with its default half-even mode and uses the default locale's symbols.
        NumberFormat format = new DecimalFormat("###,###.##");
        String amount1 = format.format(amount);
        String amount2 = "";
        // Pads the result to exactly two decimals: 1234567 gives "1,234,567.00" and 1234.5 gives
        // "1,234.50".
        if (amount1.indexOf(".") == -1) {
            amount2 = amount1 + ".00";
        } else {
            if (amount1.substring(amount1.indexOf(".") + 1).length() == 1) {
                amount2 = amount1 + "0";
            } else {
                amount2 = amount1;
            }
        }
        return amount2;

    }

    /**
     * 产品年化收益显示
     *
     * @param annualized_rate_0 产品实际年化收益
     * @param annualized_rate_1 产品现金红包收益
     * @return 当 小数点后为0时不显示， 当有券的时候显示，否则不显示
     */
    public static String getAnnualized_rate(double annualized_rate_0, double annualized_rate_1) {
        String annualized_rate = "";
        // Only the part after the dot of the first rate is kept, and the integer part is dropped:
        // 8.5 gives ".5", and 8.0 gives "".
        String annualized_rate_0_str = String.valueOf(annualized_rate_0);
        String annualized_rate_1_str = String.valueOf(annualized_rate_1);
        if (annualized_rate_0_str.substring(annualized_rate_0_str.indexOf(".") + 1).equals("0")) {
            annualized_rate = "";
        } else {
            annualized_rate = "." + annualized_rate_0_str.substring(annualized_rate_0_str.indexOf(".") + 1);
        }
        // A nonzero second rate is appended whole in Double.toString form, so 8.5 and 1.0 give
        // ".5+1.0".
        if (annualized_rate_1 == 0) {
            annualized_rate = annualized_rate;
        } else {
            annualized_rate = annualized_rate + "+" + annualized_rate_1_str;
        }
        return annualized_rate;
    }


    /**
     * 从日期字符串中解析出数值
     *
     * @param str
     * @return
     */
    public static long getLongFromString(String str) {
        // Three characters: if the first is '0' only the second character is read, otherwise the
        // first two. Two characters give 0.
        long longValue = 0;
        if (str.length() == 3) {
            if (str.startsWith("0")) {
                longValue = Long.valueOf(str.substring(1, 2));
            } else {
                longValue = Long.valueOf(str.substring(0, 2));
            }
        } else if (str.length() == 2) {
            longValue = 0;
        } else {
            // Other lengths must have at least 7 characters. The first four are joined to
            // characters 5 and 6, without the leading '0' of that pair, so "1234-05…" gives 12345
            // and "1234-11…" gives 123411. Shorter input throws StringIndexOutOfBoundsException,
            // and non-digits throw NumberFormatException.
            String str1 = str.substring(0, 4);
            String str2 = str.substring(5, 7);
            if (str2.startsWith("0")) {
                str2 = str2.substring(1);
            }
            longValue = Long.valueOf(str1 + str2);
        }
        return longValue;
    }

    /**
     * 获取屏幕的宽和高
     *
     * @param activity
     * @return
     */
    public static String getWidthAndHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics from the activity's default display, and the result reads like
        // "1080*1920" in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return widthPixels + "*" + heightPixels;
    }

    /**
     * 将字符串中的全角字符改为半角字符
     *
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000 and becomes an ordinary space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The full-width forms U+FF01 to U+FF5E lie 65248 above ASCII 33 to 126. Full-width
            // 'Ａ' (65313) becomes 'A' (65).
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 将字符串中的半角字符改为全角字符
     *
     * @param input
     * @return
     */
    public static String ToSBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Every character below 127 other than the space is moved up by 65248, for example 'A'
            // (65) becomes 65313. Characters of 127 and above are left as they are.
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * 字符串过滤
     *
     * @param str
     * @return left
     */
    public static String stringFilter(String str) {
        // These targets contain no regex metacharacters, so replaceAll swaps them literally. After
        // the swap, the 『』 marks are deleted and outer whitespace is trimmed.
        str=str.replaceAll("【","[").replaceAll("】","]").
                replaceAll("！","!").replaceAll("：",":");//替换中文标号
        String regEx="[『』]"; //清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static int getBankPic(String bankName) {
        // The map is rebuilt on every call. Lookup needs the exact full name, so "建设银行" without
        // "中国" gets the default picture.
        Map<String, Integer> bankPic = new HashMap<>();
        bankPic.put("中国建设银行", R.mipmap.bank_pic_js);
        bankPic.put("中国光大银行", R.mipmap.bank_pic_gd);
        bankPic.put("中国银行", R.mipmap.bank_pic_zg);
        bankPic.put("招商银行", R.mipmap.bank_pic_zs);
        bankPic.put("中国民生银行", R.mipmap.bank_pic_ms);
        bankPic.put("中国工商银行", R.mipmap.bank_pic_gs);
        bankPic.put("平安银行", R.mipmap.bank_pic_pa);
        bankPic.put("中国农业银行", R.mipmap.bank_pic_ny);
        bankPic.put("华夏银行", R.mipmap.bank_pic_hx);
        bankPic.put("兴业银行", R.mipmap.bank_pic_xy);
        bankPic.put("广东发展银行", R.mipmap.bank_pic_gf);
        bankPic.put("上海浦东发展银行", R.mipmap.bank_pic_sh);
        bankPic.put("中信银行", R.mipmap.bank_pic_zx);
        bankPic.put("浦发银行", R.mipmap.bank_pic_pf);
        bankPic.put("中国邮政储蓄银行", R.mipmap.bank_pic_yz);
        int bankPicId = R.mipmap.recharge_bank_pic_default;//未匹配到银行时使用默认图片
        // A null or unknown name finds no entry and keeps the default id.
        if (bankPic.get(bankName) != null) {
            bankPicId = bankPic.get(bankName);
        }
        return bankPicId;

    }

    /**
     * 处理额度的显示（万或亿）
     */
    public static String getLimitAmount(double amount) {
        String s = "";
        // The cast applies to amount before the integer division, so the value truncates and does
        // not round: 15999 gives "1万".
        if (100000000 > amount && amount >= 10000) {//大于一万小于一亿时为xx万
            int amount_wan = (int) amount / 10000;
            s = String.valueOf(amount_wan) + "万";
        } else if (amount >= 100000000) {//大于一亿时
            // Amounts of 1亿 or more are written as Double.toString of amount/1e8: 2e8 gives "2.0"
            // → "2亿", and 1.5e8 gives "1.5亿".
            String amount_yi = String.valueOf(amount / 100000000);
            BigDecimal b = new BigDecimal(amount_yi.substring(amount_yi.indexOf(".") + 1));
            if (b.compareTo(BigDecimal.ZERO) == 0) {//判断小数部分是否为零
                s = amount_yi.substring(0, amount_yi.indexOf(".")) + "亿";
            } else {
                s = amount_yi + "亿";
            }
        } else if (0 == amount) {
            s = "无限额";
        } else {
            // Any other value below 10000, negatives included, is truncated to an int: 999.9 gives
            // "999".
            s = String.valueOf((int) amount);
        }
        return s;
    }

    /**
     * 计算利息
     */
    public static String getInterest(String investAmount, String days, String day_rate, String coupon_rate) {
        String result = "0";
        // A null or empty amount, days or daily rate gives the plain "0", not "0.00". A missing
        // coupon rate counts as zero. Strings that are not numbers throw NumberFormatException.
        if (investAmount != null && !"".equals(investAmount)) {
            BigDecimal investAmountBigDecimal = new BigDecimal(investAmount);
            if (days != null && !"".equals(days)) {
                BigDecimal daysBigDecimal = new BigDecimal(days);
                if (day_rate != null && !"".equals(day_rate)) {
                    BigDecimal day_rate_bigdecimal = new BigDecimal(day_rate);
                    BigDecimal coupon_rate_bigdecimal;
                    if (coupon_rate != null && !"".equals(coupon_rate)) {
                        coupon_rate_bigdecimal = new BigDecimal(coupon_rate);
                    } else {
                        coupon_rate_bigdecimal = new BigDecimal("0.00");
                    }
                    BigDecimal day_rate_total = day_rate_bigdecimal.add(coupon_rate_bigdecimal);//日化率+现金券日化率
                    BigDecimal temp = investAmountBigDecimal.multiply(daysBigDecimal);//投资金额*投资天数
                    // Interest is amount × days × (daily rate + coupon rate): "10000", "30",
                    // "0.0002" with no coupon gives 60.0000. This rounds half-up to 60.00 and is
                    // formatted as "60.00".
                    BigDecimal temp1 = temp.multiply(day_rate_total);//投资金额*投资天数*日化率
                    temp1 = temp1.setScale(2, RoundingMode.HALF_UP);
                    result = getAssetTotalAmount(temp1.doubleValue());
                }
            }
        }

        return result;
    }


    /**
     * 计算凭证信息续存利息信息
     *
     * @param investAmount 投资金额
     * @param days         投资天数
     * @param coupon_rate  现金红包日化率
     * @return
     */
    public static String getExtendInterest(String investAmount, String days, String coupon_rate) {
        String result = "";
        // Unlike getInterest, there are no guards: a null or empty argument throws. Only the
        // coupon rate is used, so "10000", "30", "0.0001" gives "30.00".
        BigDecimal investAmountBigDecimal = new BigDecimal(investAmount);
        BigDecimal daysBigDecimal = new BigDecimal(days);
        BigDecimal coupon_rate_bigdecimal = new BigDecimal(coupon_rate);
        BigDecimal temp = investAmountBigDecimal.multiply(daysBigDecimal);//投资金额*投资天数
        BigDecimal temp1 = temp.multiply(coupon_rate_bigdecimal);//投资金额*投资天数*日化率
        temp1 = temp1.setScale(2, RoundingMode.HALF_UP);
        result = getAssetTotalAmount(temp1.doubleValue());
        return result;
    }


    /**
     * 把身份证号码中间变为****
     *
     * @param idCardNum
     * @return
     */
    public static String getMaskIdCardNum(String idCardNum) {
        String str = null;
        // Keeps the first 6 digits and the last 4 characters, where the last one may be a digit or
        // X/x. Any digits in between are masked, so at least 11 characters are needed.
        Pattern p = Pattern.compile("(\\d{6})(\\d+)(\\d{3}([0-9]|X|x)$)");
        Matcher m = p.matcher(idCardNum);
        // find is not anchored at the start, so any text before the matched digits is dropped from
        // the result. Without a match the method returns null.
        if (m.find()) {
            // groupCount is 4 because group 4 sits inside group 3. The output joins only groups 1
            // to 3.
            int count = m.groupCount();
            String[] mm = new String[count];
            for (int i = 0; i < count; i++) {
                mm[i] = m.group(i + 1);
            }
            // An 18-character number comes out as 6 digits, 8 stars and the last 4 characters.
            mm[1] = mm[1].replaceAll("\\d", "*");
            str = mm[0] + mm[1] + mm[2];
        }
        return str;
    }

    /**
     * 判断身份证号码的合法性
     *
     * @param idcard
     * @return
     */
    public static boolean isIdCard(String idcard) {
        // Accepts an all-digit 15-character layout, or an 18-character layout whose final
        // character may be X/x. Only the layout of the month and day fields is checked, and the
        // final character is not verified against the other digits.
        Pattern idNumPattern = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$");
        Matcher idNumMatcher = idNumPattern.matcher(idcard);
        return idNumMatcher.matches();
    }

    /**
     * 密码合法性校验
     *
     * @param str 密码字符串
     * @return 是否合法
     */
    public static boolean vaildatePassword(final String str) {
        if (str == null) {
            return false;
        } else {
            // \w here means ASCII letters, digits and underscore. The anchors make find test the
            // whole string, so the length must be 6 to 16.
            String REGEX = "^\\w{6,16}$";
            Pattern p = Pattern.compile(REGEX);
            Matcher m = p.matcher(str); // 获取实例
            return m.find(); //返回布尔类型值
        }
    }

    /**
     * 读取AndroidManifest.xml中的渠道配置 UMENG_CHANNEL
     * return：VALUE
     */
    public static String getAppMetaData() {
        String resultData = "";
        try {
            Context context = RuiApplication.getInstance().getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Bundle.getString returns null for an absent key, so the result is ""
                        // when there is no meta-data at all but null when only the key is missing.
                        resultData = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * Time of the last click that was accepted, in epoch milliseconds. It starts at 0, so the
     * first call is always accepted.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 500 ms of the last accepted one is rejected and does not move the window.
        // Repeated fast taps are therefore measured from the first accepted tap.
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /*
    数字格式化
     */
    public static String numberFormater(double value) {
        String result;
        BigDecimal input = new BigDecimal(value);
        // Values of 10000 or more are shown in 万, with trailing zeros removed from a two-place
        // half-up rounding. Smaller values, including negatives, are shown as Double.toString
        // without a ".0".
        BigDecimal bigDecimal = new BigDecimal(10000);//去整数时，最大整数。
        if (input.compareTo(bigDecimal) == 0 || input.compareTo(bigDecimal) == 1) {//input大于或等于1W时
            String str = input.divide(bigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP).toString();//除1W保留两位小数，四舍五入。
            BigDecimal b = new BigDecimal(str.split("\\.")[1]);//转化为bigDecimal,去判断是否为零。
            if (b.compareTo(BigDecimal.ZERO) == 0) {//判断小数部分是否为零
                result = str.split("\\.")[0] + "万";//去除小数部分中的0。
            } else {
                // The fraction digits are read as a number, so "1.20" gives 20, which ends in 0
                // and is trimmed to "1.2万". "2.00" gives zero and becomes "2万", and "1.05" gives 5
                // and stays "1.05万".
                if (b.toString().endsWith("0")) {//判断小数部分末尾是否以零结尾
                    result = str.substring(0, str.length() - 1) + "万";//去除末尾的零。
                } else {
                    result = str + "万";
                }
            }
        } else {//当input小于1W时。
            // For example, 500.0 gives "500" and 99.5 stays "99.5".
            BigDecimal b = new BigDecimal(String.valueOf(value).split("\\.")[1]);//转化为bigDecimal,去判断是否为零。
            if (b.compareTo(BigDecimal.ZERO) == 0) {//判断小数部分是否为零，都转为字符串类型
                result = String.valueOf(value).split("\\.")[0];//去除小数部分中的0。
            } else {
                result = String.valueOf(value);
            }
        }
        return result;
    }

    /**
     * 获取加密姓名
     *
     * @param name
     * @return
     */
    public static String getMaskName(String name) {
        String result = "";
        // A null or empty name gives "". Length counts UTF-16 units. One character is returned as
        // it is, two become the first character plus "*", and longer names keep the first and last
        // characters with a star for each one between, so four characters give X**Y.
        if (null != name && !"".equals(name)) {
            switch (name.length()) {
                //单姓名,直接返回传过来的值
                case 1:
                    result = name;
                    break;
                //两个字,显示第一个字+*
                case 2:
                    result = name.substring(0, 1) + "*";
                    break;
                //多个字,显示第一个字+中间的字显示成*+最后一个字
                default:
                    String star = "";
                    for (int i = 0; i < name.length() - 2; i++) {
                        star += "*";
                    }
                    result = name.substring(0, 1) + star + name.substring(name.length() - 1);
                    break;
            }
        }
        return result;
    }

    private static String replaceAction(String username, String regular) {
        // Each regex match is replaced by a single "*", so one star stands for each masked
        // character.
        return username.replaceAll(regular, "*");
    }

    /**
     * 隐藏身份证号 前四后四
     *
     * @param idCard
     * @return
     */
    public static String idCardReplaceWithStar(String idCard) {
        // Masks every digit that has four digits directly before it and four directly after. An
        // all-digit 18-character number keeps 4, shows 10 stars and keeps 4. A trailing X stops
        // the lookahead one place earlier, so 4 digits are still shown before it. Null or empty
        // input gives null.
        return idCard != null && !idCard.isEmpty() ? replaceAction(idCard, "(?<=\\d{4})\\d(?=\\d{4})") : null;
    }

    /**
     * 隐藏银行卡号 前0后四
     *
     * @param bankCard
     * @return
     */
    public static String bankCardReplaceWithStar(String bankCard) {
        // The zero-width lookbehind always matches, so every digit followed by four more digits is
        // masked and only the last 4 remain: 16 digits give 12 stars and 4 digits. A space or
        // other separator breaks the lookahead for the digits just before it.
        return bankCard != null && !bankCard.isEmpty() ? replaceAction(bankCard, "(?<=\\d{0})\\d(?=\\d{4})") : null;
    }

}
