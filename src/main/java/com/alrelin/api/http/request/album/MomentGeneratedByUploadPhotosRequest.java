/*
 * Tells the server which photos were uploaded into an album, sending the photo list string and
 * album id fixed at construction as query parameters. The response sets no data; a status of 1 is
 * only logged.
 */
package com.alrelin.api.http.request.album;

import android.util.Log;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片后动态
 */
public class MomentGeneratedByUploadPhotosRequest extends AsyncHttpRequest{

    private String photoListUrl;
    private long albumId;
    public MomentGeneratedByUploadPhotosRequest(String photoListUrl,long albumId){
        this.photoListUrl = photoListUrl;
        this.albumId = albumId;
    }

    @Override
    public String getRequestURL() {
        StringBuilder builder = new StringBuilder();
        builder.append("%s/ba/quan/dynamic/album/update");
        builder.append("?_key=%s");
        builder.append("&photos=%s");
        builder.append("&album_id=%d");
        // The photos string goes into the URL exactly as passed, with no encoding done here;
        // albumId fills the %d slot.
        return String.format(Locale.US, builder.toString(),
                HOST,
                WJSession.sharedWJSession().getKey(),
                photoListUrl,
                albumId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // No data is set on the response, so callers see only its status.
        if(response.getStatus() == 1){
            Log.e("urllllllll", "成功");
        }
    }
}
