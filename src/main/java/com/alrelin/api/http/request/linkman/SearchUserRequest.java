/*
 * Looks up a user by number and returns the matching user id. The id is placed in the TableList's
 * ext data under "userID", and once parsing has run it is also available from getUserID on this
 * instance.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserRequest extends AsyncHttpRequest
{
    private long user_num;
    private long userID;

    @Override
    public String getRequestURL()
    {
        // Locale.US keeps the searched number in ASCII digits.
        return String.format(Locale.US, HOST + "/ba/user/search?_key=%s&num=%d", WJSession.sharedWJSession().getKey(),
                user_num);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException
    {

        if (response.getStatus() == 1)
        {
            TableList tableList = new TableList();

            // A reply without "userID" yields 0, which is stored in both places.
            userID = jsonObject.optLong("userID", 0);
            tableList.putExtData("userID", userID);

            response.setData(tableList);
        }

    }

    public void setUser_num(long user_num)
    {
        this.user_num = user_num;
    }

    public long getUserID()
    {
        return userID;
    }

    @Override
    public String getApiVersion()
    {
        return "20";
    }
}
