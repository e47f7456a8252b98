/*
 * Posts a new comment on a moments dynamic, optionally replying to another comment through
 * refCommentId. The text and both ids go in the post body, with the session key in the URL. On
 * success, the returned comment object is converted to CommentInfo and becomes the response data.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.moments.views.MultiBaseBean;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function ：圈子评论发表
 */
public class MomentsCommentCreateRequest extends AsyncHttpRequest {
    public long dynamicID;
    /**
     * Stays 0 unless set, and is then sent as 0.
     */
    public long refCommentId;
    public String commentText;
    public MultiBaseBean commentDynamic;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/quan/dynamic/comment/create?_key=%s", HOST,
                WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = response.getStatus();

        if (status == 1) {
            // optString gives an empty string when comment is absent, and that text is what
            // JSON.toObject receives.
            CommentInfo mInfo = JSON.toObject(json.optString("comment"), CommentInfo.class);
            response.setData(mInfo);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {

        params.put("text", commentText);
        params.put("dynamic_id", dynamicID + "");
        params.put("ref_comment_id", refCommentId + "");
    }
}
