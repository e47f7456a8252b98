package com.youzan.sdk;

/**
 * Stand-in for Youzan's YouzanToken (web store, not rebuilt): the store session that the app's
 * server hands out, given to the browser as a cookie.
 */
public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }
}
