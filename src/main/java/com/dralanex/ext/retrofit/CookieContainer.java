/*
 * Lets the HTTP client read and store one cookie string between calls, leaving its storage to the
 * implementer.
 */
package com.dralanex.ext.retrofit;

public interface CookieContainer {
    public String getCookie();

    public void setCookie(String _cookie);
}
