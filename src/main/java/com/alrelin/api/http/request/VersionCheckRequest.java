/*
 * Asks the server about an app update, sending the session key, a fixed versionCode, the device
 * SDK level and whether the check is automatic. Any response, whatever its status, is wrapped in
 * VersionInfo and set as the response data.
 */
package com.alrelin.api.http.request;

import android.os.Build;

import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新API
 */

public class VersionCheckRequest extends AsyncHttpRequest {

    /**
     * 是否自动检测更新
     */
    private boolean autoCheck = true;

    /**
     * Must be called before the URL is built, because the flag is read only in getRequestURL.
     */
    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    @Override
    public String getRequestURL() {

        // versionCode is a literal here and is not read from the installed package at runtime.
        return new HttpUrl.Builder().addPathSegment("/ba/sys/version/check")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("versionCode", 202401240)
                .addQueryParameter("androidSdk", Build.VERSION.SDK_INT)
                .addQueryParameter("autoCheck", autoCheck).build();

    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {
        // There is no status check, so VersionInfo receives failure responses as well.
        VersionInfo info = new VersionInfo(resp);
        pResponse.setData(info);
    }

}
