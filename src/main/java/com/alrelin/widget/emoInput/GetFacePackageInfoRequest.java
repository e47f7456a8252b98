/*
 * Async HTTP request for information on one face package. getRequestURL builds the URL from HOST,
 * the current session key and the package ID. parseResponse wraps the returned JSON in a
 * FacePackageInfo stored as the response data. setPackageID must be called before the URL is
 * built.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取表情包信息
 */
public class GetFacePackageInfoRequest extends AsyncHttpRequest {

    private String packageID;

    /**
     * 获取表情包id
     */
    public String getPackageID() {
        return packageID;
    }

    /**
     * 设置表情包id
     */
    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public String getRequestURL() {
        // Only %s placeholders are used, so a null packageID is written into the query as the text
        // "null" rather than failing.
        String szUrl = String.format(Locale.getDefault(), "%s/face/linkinfo?platform=1&api_version=api_2&app_version=2.1.0&_key=%s&packageID=%s",
                HOST, WJSession.sharedWJSession().getKey(), packageID);

        return szUrl;
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        response.setData(new FacePackageInfo(jsonObject));
    }
}
