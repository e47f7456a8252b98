/*
 * Creates an article, or edits one when editMode is set. editMode picks the endpoint: the create
 * path carries just the session key, while the edit path also carries the article id.
 * setRequestPostValue sends the same form fields in both modes. On a successful create, the
 * response data is a MyArticleInfo holding the new article's URL and id; an edit sets no data.
 */
package com.alrelin.api.http.request.article;

import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 文章添加
 */
public class ArticleAddRequest extends AsyncHttpRequest {
    /**
     * Only read when editMode is true, to fill artical_id in the edit URL.
     */
    private long articleId;
    private String title;
    private String content;
    /**
     * The int ids default to 0 and are posted as "0" when their setters are not called.
     */
    private int contribute_id;
    private int club_id;
    private int activity_id;
    private String image;
    private boolean editMode;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getRequestURL() {
        // editMode is read here and again in parseResponse, so it should be set before the request
        // runs and left unchanged until the response is parsed.
        if (editMode) {
            return new HttpUrl.Builder()
                    .addPathSegment("/ba/artical/edit")
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .addQueryParameter("artical_id", articleId)
                    .build();
        }
        return new HttpUrl.Builder()
                .addPathSegment("/ba/artical/create")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (!editMode) {
            if (response.getStatus() == 1) {
                MyArticleInfo myArticleInfo = new MyArticleInfo();
                // optString and optLong yield "" and 0 when the keys are absent.
                myArticleInfo.articalUrl = json.optString("articalUrl");
                myArticleInfo.articalID = json.optLong("articalID");
                response.setData(myArticleInfo);
            }
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {
        // title and content go in as they are, null if their setters were never called.
        map.put("title", title);
        map.put("content", content);
        map.put("contribute_id", contribute_id + "");
        map.put("club_id", club_id + "");
        map.put("activity_id", activity_id + "");
        // A null image is posted as an empty string.
        map.put("image", image == null ? "" : image);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setContribute_id(int contribute_id) {
        this.contribute_id = contribute_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }


    public void setClub_id(int club_id) {
        this.club_id = club_id;
    }

    public String getImage() {

        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
