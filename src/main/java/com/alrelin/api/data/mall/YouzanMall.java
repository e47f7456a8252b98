/*
 * Plain holder for a status value and URL, with no parsing logic.
 */
package com.alrelin.api.data.mall;

public class YouzanMall {
    public int status;
    public String url;
}
