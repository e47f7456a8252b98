/*
 * Parses one page of comments: start and more are the paging values from the response, and each
 * element of comments becomes a CommnetInfo, appended in response order.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论分页
 *
 */
public class ActCommnetInfo implements Serializable {

    private static final long serialVersionUID = 1611376772846760698L;

    public int start;
    public int more;
    public LinkedList<CommnetInfo> comments = new LinkedList<CommnetInfo>();

    /**
     * getInt and getJSONArray throw JSONException when a key is missing or has the wrong type, so
     * a page lacking any of the three keys cannot be built.
     */
    public ActCommnetInfo(JSONObject ob) throws JSONException {
        start = ob.getInt("start");
        more = ob.getInt("more");
        JSONArray arry = ob.getJSONArray("comments");
        for (int i = 0; i < arry.length(); i++) {
            JSONObject obj = arry.getJSONObject(i);
            CommnetInfo comment = new CommnetInfo(obj);
            comments.add(comment);
        }
    }
}
