package com.dralanex.service.pay;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client for the Umbpay escrow gateway. submit POSTs three url-encoded (UTF-8) form fields to the
 * gateway URL: "data" (the encrypt JSON: xml, mac, password[, verifycode]), "trancode" and
 * "merchantno", and reads the JSON reply {"isok", "xml", "mac", "respcode", "respmsg"} into an
 * UmbpayResult.
 */
public class Umbpay {

    private static final Gson GSON = new Gson();

    protected String gatewayUrl;

    public Umbpay(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    /**
     * Blocking; call it off the main thread. The body is parsed whatever the HTTP status; an
     * unreachable gateway or a body that is not JSON throws.
     */
    public UmbpayResult submit(String encryptJson, String trancode, String merchantno) throws IOException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("data", encryptJson);
        fields.put("trancode", trancode);
        fields.put("merchantno", merchantno);
        String body = Ruiapi.HttpForm.post(gatewayUrl, fields);
        return GSON.fromJson(body, UmbpayResult.class);
    }
}
