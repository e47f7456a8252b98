/*
 * Sends the share_img value to the moments share endpoint, with type fixed at 1 when started
 * through doShare, and reports the outcome as a toast. doShare builds the request, attaches a
 * listener and executes it. parseResponse reads nothing, so the result reaches the user only
 * through the listener's status check.
 */
package com.alrelin.api.http.request.sport;

import android.net.Uri;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportShare2MomentsRequest extends AsyncHttpRequest {


    /**
     * 分享内容
     */
    public String share_img;

    public int type;

    @Override
    public String getRequestURL() {
        // The session key is read each time the URL is built. share_img is encoded as a query value; type goes in as given.
        return String.format(Locale.US, "%s/ba/quan/dynamic/share?_key=%s&share_img=%s&type=%d", AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(), Uri.encode(this.share_img), this.type);
    }

    /**
     * Returns before the request finishes and gives the caller no handle or callback; the only
     * outcome is the toast shown from the listener.
     */
    public static void doShare(String share_img) {
        SportShare2MomentsRequest request = new SportShare2MomentsRequest();
        request.share_img = share_img;
        request.type = 1;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {

            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(WJApplication.getAppContext(), response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A success callback can still carry a status other than 1, so that case shows the
                // server's error message instead of the success string.
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(WJApplication.getAppContext(), R.string.share_to_moments_success);
                } else {
                    UIHelper.ToastErrorMessage(WJApplication.getAppContext(), response.getError_msg());
                }
            }
        });
        request.execute();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {

    }
}
