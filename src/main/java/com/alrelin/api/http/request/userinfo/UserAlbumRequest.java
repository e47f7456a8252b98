/*
 * Pages through albums for one reference id and album type. Each parse replaces start with the
 * server's value and returns a TableList of UserAlbumInfo items, with a flag saying whether more
 * pages exist.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAlbumRequest extends AsyncHttpRequest {
    /**
     * 用户的相册
     */
    public static int ALBUM_TYPE_USER = 1;

    /**
     * Defaults to the same value as ALBUM_TYPE_USER and is sent as album_type.
     */
    private int albumType = 1;
    /**
     * Sent as ref_id, so it identifies whatever owner the album type refers to.
     */
    private long userID;

    private int count = 20;
    private int start;

    /**
     * Overwritten for each album parsed, so after parsing it holds the last album of the page.
     */
    private UserAlbumInfo info;

    @Override
    public String getRequestURL() {

        // Locale.US keeps the numeric parameters in ASCII digits.
        return String.format(Locale.US, "%s/ba/album/list?_key=%s&album_type=%d&ref_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), albumType, userID, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        if (response.getStatus() != 1) {
            return;
        }

        TableList tableList = new TableList();

        // Replacing start here means the next getRequestURL asks for the following page; a missing
        // "start" resets it to 0.
        setStart(root.optInt("start"));

        // getInt requires "more"; if it is absent, a JSONException ends parsing before any data is
        // set.
        tableList.setHasMore(root.getInt("more") == 0 ? false : true);

        List<UserAlbumInfo> result = new ArrayList<UserAlbumInfo>();

        JSONArray jsonAlbums = root.optJSONArray("albums");

        // Each entry goes through optJSONObject, so a non-object entry reaches the UserAlbumInfo
        // constructor as null.
        for (int i = 0; i < jsonAlbums.length(); i++) {
            info = new UserAlbumInfo(jsonAlbums.optJSONObject(i));
            result.add(info);
        }
        tableList.getArrayList().addAll(result);

        response.setData(tableList);
    }

    public int getAlbumtype() {
        return albumType;
    }

    public void setAlbumtype(int albumtype) {
        this.albumType = albumtype;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
