/*
 * Holds server error code strings as named constants, with their meanings in the line comments,
 * and handles an expired login token. tokenOut acts only on an error whose name is "stoken". It
 * first passes an empty token and a null user to the session service, then opens LoginActivity
 * with a custom transition. The context it receives must be a BaseActivity.
 */
package com.dralanex.util;

import android.content.Context;
import android.content.Intent;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.service.SessionService;
import com.dralanex.ui.LoginActivity;

/**
 * 错误码处理类
 */

public class ErrorUtil {
    /**
     * The number in a constant's name does not follow the code's own numbering or prefix, for
     * example ERRORCODE40 holds "EAET000003", so callers must use the constant and not rebuild the
     * string.
     */
    public final static String ERRORCODE1 = "EME0000001";//登录失败
    public final static String ERRORCODE2 = "EME0000002";//未登录
    public final static String ERRORCODE3 = "EME0000003";//无效请求
    public final static String ERRORCODE4 = "EME0000004";//输入参数错误
    public final static String ERRORCODE5 = "EME0000005";//数据存取错误
    public final static String ERRORCODE6 = "EME0000006";//会话认证失败
    public final static String ERRORCODE7 = "EME0000007";//注册用户失败
    public final static String ERRORCODE8 = "EME0000008";//用户更新失败
    public final static String ERRORCODE9 = "EME0000009";//没有附加内容
    public final static String ERRORCODE10 = "EME0000010";//附加内容已查询
    public final static String ERRORCODE11 = "EME0000011";//参数无效
    public final static String ERRORCODE12 = "EME0000012";//无效身份证号
    public final static String ERRORCODE13 = "EME0000013";//重新修改号码该手机号已被使用
    public final static String ERRORCODE14 = "EME0000014";//输入验证码错误
    public final static String ERRORCODE15 = "EME0000015";//重整验证码
    public final static String ERRORCODE16 = "EME0000016";//用户状态异常
    public final static String ERRORCODE17 = "EME0000017";//系统错误
    public final static String ERRORCODE18 = "EME0000018";//该账号已被使用
    public final static String ERRORCODE19 = "EME0000019";//该手机号已被使用
    public final static String ERRORCODE20 = "EME0000020";//身份证号已被使用
    public final static String ERRORCODE21 = "EME0000021";//您的密码有误,请重新输入
    public final static String ERRORCODE22 = "EME0000022";//真实姓名已被使用
    public final static String ERRORCODE23 = "EME0000023";//手机号码错误
    public final static String ERRORCODE24 = "EME0000024";//非会员
    public final static String ERRORCODE25 = "EME0000025";//不支持文件的类型
    public final static String ERRORCODE26 = "EME0000026";//用户信息不存在
    public final static String ERRORCODE27 = "EME0000027";//用户且产品组合未找到
    public final static String ERRORCODE28 = "EME0000028";//直投一维码不存在
    public final static String ERRORCODE29 = "EME0000029";//周扣信息不存在
    public final static String ERRORCODE30 = "EME0000030";//手势密码不正确
    public final static String ERRORCODE31 = "EME0000031";//手势密码未初始化
    public final static String ERRORCODE32 = "EME0000032";//置现请求不存在
    public final static String ERRORCODE33 = "EME0000033";//置现状态错误
    public final static String ERRORCODE34 = "EME0000034";//支付密码错误
    public final static String ERRORCODE35 = "EME0000035";//支付密码已锁定
    public final static String ERRORCODE36 = "EME0000036";//今日还剩2次尝试输入机会
    public final static String ERRORCODE37 = "EME0000037";//今日还剩1次尝试输入机会
    public final static String ERRORCODE38 = "EAET000001";//账户不存在
    public final static String ERRORCODE40 = "EAET000003";//账户锁定
    public final static String ERRORCODE41 = "EAET000004";//账户余额不足
    public final static String ERRORCODE42 = "ECF1000002";//产品不存在
    public final static String ERRORCODE43 = "ECF1000003";//不支付的类型
    public final static String ERRORCODE44 = "ECF1000004";//日期比率不存在
    public final static String ERRORCODE45 = "ECF1000005";//产品的Id已被使用
    public final static String ERRORCODE46 = "ECF1000006";//记账账户信息不存在
    public final static String ERRORCODE47 = "ECF1000007";//生命周期戳关联的因素不存在
    public final static String ERRORCODE48 = "ECF1000008";//发布状态发布状态错误
    public final static String ERRORCODE49 = "ECF1000009";//ECF发布产品时资产借方账户存在
    public final static String ERRORCODE50 = "ECF1000010";//产品状态错误
    public final static String ERRORCODE51 = "ECF1000011";//申购登记结束状态错误
    public final static String ERRORCODE52 = "ECF1000012";//生命周期为非自动切换
    public final static String ERRORCODE53 = "ECF1000013";//自动切换错误
    public final static String ERRORCODE54 = "ECF1000014";//切换条件错误
    public final static String ERRORCODE55 = "ECF1000015";//切换顺序错误
    public final static String ERRORCODE56 = "ECF1000016";//创建流水错误
    public final static String ERRORCODE57 = "ECF1000017";//申购登记未开始
    public final static String ERRORCODE58 = "ECF1000018";//产品未开放申购
    public final static String ERRORCODE59 = "E000100012";//证件类型错误
    public final static String ERRORCODE60 = "EBG0000001";//参数错误
    public final static String ERRORCODE61 = "E999999999";//服务器错误
    /**
     * 登录token无效，退出登录
     *
     * @param error
     * @param context
     * @param sessionService
     */
    public static void tokenOut(BaseResponseBean.Error error, Context context, SessionService sessionService) {
        // Putting the literal first means a null name is treated as no match. The error object
        // itself must not be null.
        if ("stoken".equals(error.name)) {//token失效时清除登录信息并跳转到登录页
            // The session is reset before the login screen starts, so anything the new screen
            // reads from the session service already sees the empty token.
            sessionService.saveTokenAndUser("", null);
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            // The cast requires the context to be a BaseActivity, or a ClassCastException follows.
            // overridePendingTransition has to come right after startActivity so that the login
            // animation applies to this transition.
            context.startActivity(intent);
            ((BaseActivity) context).overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
        }
    }
}
