package com.dralanex.service.pay;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Client for the app backend's pay-form endpoints. form(name, params) POSTs the params as
 * application/x-www-form-urlencoded (UTF-8) to baseUrl + name and reads the JSON reply into a
 * FormResult: {"error": {"name", "msg"}} on failure, otherwise {"form": {"trancode",
 * "merchantno", "encrypt": {"xml", "mac"}}, "extra_data": ...}.
 */
public class Ruiapi {

    public static Gson gson = new Gson();

    protected String baseUrl;

    public Ruiapi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Blocking; call it off the main thread. Entries with a null value are left out. The body is
     * parsed whatever the HTTP status; an unreachable server or a body that is not JSON throws.
     */
    public FormResult form(String name, Map<String, Object> params) throws IOException {
        String body = HttpForm.post(baseUrl + name, params);
        return gson.fromJson(body, FormResult.class);
    }

    public static class FormResult {
        public Object extra_data;
        public FormError error;
        public FormData form;
    }

    public static class FormData {
        public String trancode;
        public String merchantno;
        public EncryptData encrypt;
    }

    public static class EncryptData {
        public String xml;
        public String mac;
    }

    /**
     * URL-encoded form POST over HttpURLConnection, shared with Umbpay.
     */
    static class HttpForm {

        static String post(String url, Map<String, ?> params) throws IOException {
            byte[] payload = encode(params).getBytes("UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(payload.length);
                OutputStream out = conn.getOutputStream();
                out.write(payload);
                out.close();

                int code = conn.getResponseCode();
                InputStream in = code >= 400
                        ? conn.getErrorStream() : conn.getInputStream();
                if (in == null) {
                    throw new IOException("HTTP " + code + " with empty body");
                }
                return readAll(in);
            } finally {
                conn.disconnect();
            }
        }

        private static String encode(Map<String, ?> params) throws UnsupportedEncodingException {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            return sb.toString();
        }

        private static String readAll(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            } finally {
                in.close();
            }
        }
    }
}
