package com.dralanex.bean;

import java.util.ArrayList;

/**
 * Describes an available app version: the device, an update-attention flag, a version code,
 * release notes as both a single string and a list, and a download URL. Each is a plain field on
 * top of the base response fields, with no checks.
 */
public class VersionUpdateBean extends BaseResponseBean {
    private String device;
    /**
     * This flag reads false until set, so an unset flag counts the same as no attention being
     * asked for.
     */
    private boolean version_update_attention;
    /**
     * The version code is kept as a String and nothing here parses it, so callers must work out
     * any ordering between versions themselves.
     */
    private String version_code;
    private String version_content;
    /**
     * These list-form notes are set separately from version_content, and nothing keeps the two in
     * step.
     */
    private ArrayList<String> version_content_json;
    private String download_url;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public boolean isVersion_update_attention() {
        return version_update_attention;
    }

    public void setVersion_update_attention(boolean version_update_attention) {
        this.version_update_attention = version_update_attention;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_content() {
        return version_content;
    }

    public void setVersion_content(String version_content) {
        this.version_content = version_content;
    }

    public ArrayList<String> getVersion_content_json() {
        return version_content_json;
    }

    public void setVersion_content_json(ArrayList<String> version_content_json) {
        this.version_content_json = version_content_json;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
