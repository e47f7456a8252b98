/*
 * Deletes one comment by id, building the URL with HttpUrl.Builder from the path, the session key
 * and commentID. parseResponse sets no data, so callers judge the outcome from the response
 * status.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function ：圈子评论删除
 */
public class MomentsCommentDeleteRequest extends AsyncHttpRequest {
    public CommentInfo comment;// 评论对象本身
    public MultiBaseBean dynamic;// 圈子评论对象
    /**
     * Must be set before getRequestURL runs; if it is never set, 0 is sent.
     */
    public long commentID;

    @Override
    public String getRequestURL() {
        return  new HttpUrl.Builder()
                .addPathSegment("/ba/quan/dynamic/comment/delete")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("comment_id", commentID)
                .build();
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {

    }

}
