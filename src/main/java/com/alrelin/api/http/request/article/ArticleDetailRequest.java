/*
 * Loads one article's detail. On status 1, the "artical" object is mapped into MyArticleInfo
 * through JSON.toObject, the nested "activity" object is handed to getActData, and a default cover
 * is filled in for a linked activity that has none. Each element of the article's "content" array
 * then becomes one RichTextContentInfo. The finished MyArticleInfo is set as the response data.
 */
package com.alrelin.api.http.request.article;

import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 听玩游记详情
 */
public class ArticleDetailRequest extends AsyncHttpRequest {
    private long articleId;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/artical/detail")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("artical_id", articleId)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {

        if (response.getStatus() != 1) {
            return;
        }
        // "artical" is read twice: once as text for object mapping, and once as a JSONObject for
        // the nested reads that follow.
        MyArticleInfo myArticleInfo = JSON.toObject(json.optString("artical"), MyArticleInfo.class);
        JSONObject articalObject = json.optJSONObject("artical");
        myArticleInfo.getActData(articalObject.optJSONObject("activity"));
        
        // fall back to a default cover for activities without one
        if(myArticleInfo.activityID > 0 && myArticleInfo.actCover.equals(""))
            myArticleInfo.actCover = "http://img.cdn.example/g3/M01/A0/23/wKgBEFV6sb2AMKXoAAApu6YE8YQ780.png";
            // This line runs whatever the cover check decided, since the if above guards only its
            // single assignment.
            List<RichTextContentInfo> richTextContentInfos = new ArrayList<>();
            if (json.has("artical")) {
                JSONObject richTextObj = json.optJSONObject("artical");
                if(richTextObj != null && richTextObj.has("content")){
                    JSONArray contentArray = richTextObj.optJSONArray("content");
                    if(contentArray != null && contentArray.length() > 0){
                        int size = contentArray.length();
                       for(int i = 0 ; i < size ;i++){
                           // Each element is cast to JSONObject; an element of any other kind
                           // throws ClassCastException.
                           JSONObject richTextContentObj = (JSONObject) contentArray.get(i);
                           richTextContentInfos.add(new RichTextContentInfo(richTextContentObj));
                       }
                    }
                }

            }

        // Set to an empty list, never null, when "content" is missing or empty.
        myArticleInfo.richContents = richTextContentInfos;
        response.setData(myArticleInfo);

    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {

    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
