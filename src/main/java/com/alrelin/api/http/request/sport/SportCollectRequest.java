/*
 * Saves a shared item as a favourite on the server. The URL carries only the session key; the POST
 * body carries the favourite type, the sharing user id and the ShareInfo's app URL, thumbnail,
 * title and description. doShare builds the request, attaches a toast listener and posts it in one
 * call.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.UIHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SportCollectRequest extends AsyncHttpRequest
{

    public long userId;

    public int type;

    /**
     * Must be non-null before setRequestPostValue runs, because its fields are read there.
     */
    public ShareInfo info;

    public SportCollectRequest(long userId,int type,ShareInfo info)
    {
        this.userId = userId;
        this.info = info;
        this.type = type;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/favourite/create")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .build();
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        // Superclass parameters go in first, so any key of the same name is overwritten by the
        // values below.
        super.setRequestPostValue(params);
        params.put("favourite_type",String.valueOf(type));
        params.put("share_user_id",String.valueOf(userId));
        // urlApp, not url, is what goes out as share_url.
        params.put("share_url",info.urlApp);
        params.put("cover",info.thumb);
        params.put("title",info.title);
        params.put("desc",info.desc);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject) throws JSONException {

    }

    /**
     * onSuccess shows the success toast only for status 1 and otherwise the server's error
     * message; onFailure always shows the error message.
     */
    public static void doShare(long userId,int type,ShareInfo info){
        SportCollectRequest request = new SportCollectRequest(userId,type,info);
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(WJApplication.getAppContext(),R.string.action_collect_success);
                } else {
                    UIHelper.ToastErrorMessage(WJApplication.getAppContext(), response.getError_msg());
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(WJApplication.getAppContext(), response.getError_msg());
            }
        });
        request.executePost();
    }
}
