/*
 * Serializable item with icon, title, link and red-point data, built either from JSON or from
 * three given values.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONObject;

public class ExtraItemInfo implements Serializable {
    public String icon;
    public String url;
    public String title;
    public int newVersionFirstTimeRedPoint;
    public String newestTaskID;
    public String id;

    /**
     * Missing string keys give empty strings, and a missing red-point flag gives 0.
     */
    public ExtraItemInfo(JSONObject josnObj) {
        icon = josnObj.optString("icon");
        url = josnObj.optString("url");
        title = josnObj.optString("title");
        newVersionFirstTimeRedPoint = josnObj.optInt("newVersionFirstTimeRedPoint");
        newestTaskID = josnObj.optString("newestTaskID");
        id = josnObj.optString("id");
    }

    /**
     * Leaves url and newestTaskID null and newVersionFirstTimeRedPoint at 0.
     */
    public ExtraItemInfo(String id, String icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }
}
