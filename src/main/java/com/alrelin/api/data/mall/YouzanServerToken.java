/*
 * Plain holder for an access token and one cookie key/value pair.
 */
package com.alrelin.api.data.mall;

public class YouzanServerToken {
    public String access_token;
    public String cookie_key;
    public String cookie_value;
}
