/*
 * Sends a request that creates a named tag of a given type and returns the server's copy of it.
 * The caller sets the name and type first, because the type picks both the endpoint and the post
 * body. parseResponse turns the JSON "attr" object into a Tag and stores it as the response data,
 * but only when the status is 1.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTagRequest extends AsyncHttpRequest {

    private String name;
    /**
     * Sent in the post body and also used to choose the endpoint, so it must be set before the URL
     * is built.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getRequestURL() {
        // A type of 4 goes to the club attribute path, built with HttpUrl.Builder; every other
        // type value falls through to the user path below.
        if (type == 4) {
            return new HttpUrl.Builder()
                    .addPathSegment("/ba/club/attr/create")
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .build();
        }

        // The session key travels in the query string, while name and type go in the post body
        // through setRequestPostValue.
        return String.format(Locale.getDefault(), "%s/ba/user/attr/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void setRequestPostValue(Map<String, String> args) {
        args.put("type", String.valueOf(type));
        args.put("name", name);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {
        int status = response.getStatus();
        // On any status other than 1 no data is set, so callers see null data rather than a Tag.
        if (status != 1) {
            return;
        }

        // A missing "attr" key also leaves the data unset; the object is read back as a string and
        // mapped to a Tag by JSON.toObject.
        if (root.has("attr")) {
            Tag data = JSON.toObject(root.optString("attr"), Tag.class);
            response.setData(data);
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
