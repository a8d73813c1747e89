/*
 * Builds payment forms. Each public method packs its arguments into a map under fixed keys, and
 * form() adds the session token and an android device tag. It then wraps that map, a form name,
 * and the shared Ruiapi and Umbpay objects in a new AsyncForm. Those two objects are created once
 * in the constructor from the two URLs and are reused by every form this instance returns.
 */
package com.dralanex.service;

import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.Ruiapi;
import com.dralanex.service.pay.Umbpay;

import java.util.HashMap;
import java.util.Map;

public class PayService {

    protected String ruiapiBaseurl;
    protected String umbpayServiceUrl;

    protected Ruiapi ruiapi;
    protected Umbpay umbpay;
    protected SessionService session;

    public PayService(String ruiapiBaseurl, String umbpayServiceUrl, SessionService session) {
        this.ruiapiBaseurl = ruiapiBaseurl;
        this.umbpayServiceUrl = umbpayServiceUrl;
        ruiapi = new Ruiapi(this.ruiapiBaseurl);
        umbpay = new Umbpay(this.umbpayServiceUrl);
        this.session = session;
    }

    /**
     * Writes into the caller's map. token and device are put after the caller's entries, so they
     * replace any keys of the same name. The token is read on each call, so every form carries
     * whatever the session holds at that moment. A null session fails here with
     * NullPointerException rather than in the constructor.
     */
    protected AsyncForm form(String name, Map<String, Object> params) {
        params.put("token", session.getToken());
        params.put("device", "android");

        return new AsyncForm(ruiapi, umbpay, name, params);
    }

    public AsyncForm syncuser(String idcard_name, String idcard_number) {
        // Double-brace initialisation creates an anonymous HashMap subclass whose initializer
        // captures the parameters, so they must stay effectively final. For example, syncuser("A",
        // "B") yields a map with idcard_name, idcard_number, token and device.
        return form("syncuser-tform", new HashMap<String,Object>(){{
            put("idcard_name", idcard_name);
            put("idcard_number", idcard_number);
        }});
    }

    public AsyncForm recharge(String amount) {
        return form("recharge-deduct-form", new HashMap<String,Object>() {{
            put("amount", amount);
        }});
    }

    public AsyncForm bindCard(String cardno, String province, String city) {
        return form("bindcard-tform", new HashMap<String,Object>(){{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
        }});
    }

    public AsyncForm resetPayPassword() {
        // The empty anonymous map leaves the form with only token and device.
        return form("resetpass-tform", new HashMap<String,Object>(){});
    }

    public AsyncForm withdraw(String amount) {
        return form("withdraw-tform", new HashMap<String,Object>() {{
            put("amount", amount);
        }});
    }

    public AsyncForm fastRecharge(String amount, String phone) {
        return form("recharge-fast-tform", new HashMap<String,Object>() {{
            put("amount", amount);
            put("phone", phone);
        }});
    }

    public AsyncForm fastBindCard(String cardno, String province, String city, String phone) {
        return form("bindcard-fast-tform", new HashMap<String,Object>() {{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
            put("phone", phone);
        }});
    }

    public AsyncForm bindCardFastRecharge(String cardno, String province, String city, String phone, String amount) {
        return form("recharge-bindcard-fast-tform", new HashMap<String,Object>() {{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
            put("phone", phone);
            put("amount", amount);
        }});
    }

    public AsyncForm invest(String loan_id, String amount, String reward_id, String coupon_id) {
        return form("invest/create", new HashMap<String,Object>() {{
            put("loan_id", loan_id);
            put("amount", amount);
            put("reward_id", reward_id);
            put("coupon_id", coupon_id);
        }});
    }

    public AsyncForm investContinue(long invest_id) {
        return form("invest/continue", new HashMap<String,Object>() {{
            // invest_id is autoboxed to Long, the only non-String value placed in these maps.
            put("invest_id", invest_id);
        }});
    }

    public AsyncForm bindCardFastWithdraw(String amount, String cardno, String province, String city) {
        return form("bindcard-withdraw-tform", new HashMap<String,Object>() {{
            put("amount", amount);
            put("cardno", cardno);
            put("province", province);
            put("city", city);
        }});
    }
}
