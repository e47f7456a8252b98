/*
 * Reports a share event to the server as a fire-and-forget GET. The static statistics helper
 * builds a request, fills in the target id, the share constant and a type, then executes it. The
 * URL is chosen entirely by shareType: SHARE_FRIEND goes to the activity share endpoint,
 * SHARE_QQ_FRIEND goes to the club share endpoint, and every other value goes to the article share
 * endpoint. No POST fields are sent and the response body is ignored.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareStatisticsRequest extends AsyncHttpRequest {
    public static final int SHARE_FRIEND = 0;
    public static final int SHARE_WX_QUAN = 1;
    public static final int SHARE_WX_FRIEND = 2;
    public static final int SHARE_QQ_FRIEND = 3;
    public static final int SHARE_QQ_ZONE = 4;
    public static final int SHARE_SMS = 5;
    public static final int SHARE_MOMENTS = 6;
    public static final int SHARE_MATCH = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareItemType {
    }

    private long id;
    private int type;
    private int shareType;

    /**
     * Arguments come in the order shareType, type, id. All three setters run before execute, so
     * getRequestURL, which reads these fields, sees the caller's values.
     */
    public static void statistics(int shareType, int type, long id) {
        ShareStatisticsRequest request = new ShareStatisticsRequest();
        request.setId(id);
        request.setShareType(shareType);
        request.setType(type);
        request.execute();
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public String getRequestURL() {
        // The same id is sent as activity_id, club_id or artical_id depending on this branch. For
        // example, statistics(SHARE_QQ_FRIEND, 2, 15) yields /ba/club/share with club_id=15 and
        // type=2.
        if (shareType == SHARE_FRIEND) {
            // Locale.US keeps the %d digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%s/ba/activity/share?_key=%s&activity_id=%d&type=%d", HOST, WJSession.sharedWJSession().getKey(), id, type);
        } else if (shareType == SHARE_QQ_FRIEND) {
            return new HttpUrl.Builder()
                    .addPathSegment("/ba/club/share")
                    .addQueryParameter("club_id", id)
                    .addQueryParameter("type", type)
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .build();
        } else {
            // Taken for SHARE_WX_QUAN, SHARE_WX_FRIEND, SHARE_QQ_ZONE, SHARE_SMS, SHARE_MOMENTS,
            // SHARE_MATCH and any other value.
            return new HttpUrl.Builder()
                    .addPathSegment("/ba/artical/share")
                    .addQueryParameter("artical_id", id)
                    .addQueryParameter("type", type)
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .build();
        }
    }

    public void setId(long id) {
        this.id = id;
    }
}
