/*
 * Reverse-geocodes coordinates through API version 20. On status 1 the reply becomes a
 * LocationInfo in the response data, and a non-empty city is also saved as the LBS city in
 * LocalStore.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.LocationInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geocode request for the given coordinates.
 *
 */
public class LocationRequest extends AsyncHttpRequest {

    /**
     * lat and lng are longs, written into the URL as plain decimal integers through string
     * concatenation.
     */
    public long lat;

    public long lng;

	@Override
	public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/geocode?_key=%s&lat=%s&lng=%s", AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(), "" + lat, "" + lng);

	}

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        if (response.getStatus() == 1) {
            LocationInfo info = new LocationInfo(jsonObject);
            response.setData(info);
            // An empty city leaves the stored LBS city unchanged rather than clearing it.
            if (StringUtils.notEmpty(info.city)){
                LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(info.city);
            }
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
