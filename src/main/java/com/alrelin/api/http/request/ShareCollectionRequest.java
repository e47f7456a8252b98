/*
 * Creates a server favourite for an item. The static collect helper turns a caller's type code
 * into the server's favourite_type, builds a request, attaches a listener that shows a toast for
 * the outcome and executes it. The id and type go out both as query parameters and as post values.
 * parseResponse sets no data, so listeners see only the status and error message.
 */
package com.alrelin.api.http.request;

import com.alrelin.R;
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

/**
 * 收藏转播接口
 */

public class ShareCollectionRequest extends AsyncHttpRequest {

    /**
     * Maps type 0→1, 1→3 and 2→2. For example, collect(5, 1) sends favourite_type 3. An id of 0 or
     * any other type returns without sending anything.
     */
    public static void collect(long id, int type) {

        if (id == 0) {
            return;
        }

        int collectType = 0;

        switch (type) {
            case 0:
                collectType = 1;
                break;
            case 1://动态
                collectType = 3;
                break;
            case 2://活动
                collectType = 2;
                break;
        }

        if (collectType == 0) {
            return;
        }

        ShareCollectionRequest request = new ShareCollectionRequest(id, collectType);
        // Status 1 shows the success toast. Any other status shows the server's error message.
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {

                    UIHelper.ToastShareSuccess(WJApplication.getAppContext(), R.string.action_collect_success);
                } else {
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                }
            }
        });

        request.execute();

    }


    /**
     * Read each time the URL and post values are built, so changes made before execution are sent.
     */
    public long id;
    public int type;

    /**
     * @param pType 类型,创建收藏:1-商家，2-活动，3-动态(MiniBlog),4名片，取消收藏：-1-商家，-2-活动，-3-动态(MiniBlog)
     */
    public ShareCollectionRequest(long pID, int pType) {
        this.id = pID;
        this.type = pType;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder().addPathSegment("/ba/favourite/create")
                .addQueryParameter("typeID", id)
                .addQueryParameter("favourite_type", type)
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey()).build();
    }

    @Override
    public void setRequestPostValue(Map<String, String> pMap) {
        // The superclass entries are added first, so these two keys overwrite any values of the
        // same name.
        super.setRequestPostValue(pMap);
        pMap.put("favourite_type", String.valueOf(type));
        pMap.put("typeID", String.valueOf(id));
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

    }
}
