/*
 * Fetches one page of an album's photos, producing a TableList of PhotoInfo objects as the
 * response data. The same reply also supplies the album's privileges, its club id and a
 * copy-to-my-album flag. The start field is the request cursor and, after a successful parse,
 * holds the cursor returned by the server, so calling the request again continues from the next
 * page.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.album.AlbumPrivilegeInfo;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumPhotoListRequest extends AsyncHttpRequest {

    private long album_id;
    private String start;
    private int count;
    /**
     * Filled from the reply's clubID during parsing; 0 when the key is absent.
     */
    public int clubId;
    /**
     * 是否允许复制到我的相册
     */
    public int canCopyToMyAlbum;

    /**
     * Null until a successful parse; replaced on each one.
     */
    private AlbumPrivilegeInfo albumPrivilegeInfo;

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/album/photo/list?_key=%s&album_id=%d&start=%s&count=%d",
                HOST,
                WJSession.sharedWJSession().getKey(),
                album_id,
                start,
                count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObj)
            throws JSONException {
        int status = response.getStatus();
        if (status == 1) {
            TableList list = new TableList();
            // hasMore is true only when more equals 1; any other value, such as 2, counts as no
            // further page.
            list.setHasMore(jsonObj.optInt("more") == 1);
            // Falls back to "0" when the reply has no start key, which restarts paging from the
            // beginning.
            start = jsonObj.optString("start", "0");

            // Built from the privileges object; canCopyToMyAlbum below reads the same object again
            // directly.
            albumPrivilegeInfo = new AlbumPrivilegeInfo(jsonObj.optJSONObject("privileges"));

            ArrayList<Object> arr = new ArrayList<Object>();
            JSONArray array = jsonObj.optJSONArray("photos");
            for (int i = 0, len = array.length(); i < len; ++i) {
                JSONObject atyObj = array.optJSONObject(i);
                PhotoInfo info = new PhotoInfo(atyObj);
                arr.add(info);
            }

            clubId = jsonObj.optInt("clubID");
            canCopyToMyAlbum = jsonObj.optJSONObject("privileges").optInt("canCopyToMyAlbum");
            list.setArrayList(arr);
            response.setData(list);
        }
    }

    public long getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public AlbumPrivilegeInfo getAlbumPrivilegeInfo() {
        return albumPrivilegeInfo;
    }

}
