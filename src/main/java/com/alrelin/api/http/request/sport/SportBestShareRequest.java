/*
 * Fetches share content for a share type and value, then fills placeholder tokens in its url,
 * urlApp, title and desc with fields set on this request. Type 5 fills user, sport, distance and
 * time tokens. Type 6 fills an image link, a sport phrase with distance, and pace figures. Type 7
 * fills a record id and distance. Other types keep the server's text unchanged.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.WJApplication;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportBestShareRequest extends AsyncHttpRequest
{

    /**
     * Apart from type and value, these fields are never sent; they only fill placeholders, so set
     * them before executing.
     */
    public long user_id;

    public int type;

    public long value;

    public int sport_type;

    public double distance;

    public double time;

    public String paceAvg;

    public String paceMax;

    public long sportRecordID;

    public String shareImg;

    public SportBestShareRequest()
    {

    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/sys/share/info?_key=%s&type=%d&value=%d", HOST,
                WJSession.sharedWJSession().getKey(),type,value);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject) throws JSONException {

        if(response.getStatus() == 1) {
            // JSON.toObjectNoExp maps the reply's "share" object onto a ShareInfo.
            ShareInfo info = JSON.toObjectNoExp(rootObject.optJSONObject("share").toString(),ShareInfo.class);
            if (type == 5) {
                // Numbers are inserted by plain string conversion, so a distance of 5 appears as
                // "5.0".
                info.url = info.url.replace("#userID#", user_id + "");
                info.url = info.url.replace("#sportType#", sport_type + "");
                info.url = info.url.replace("#distance#", distance + "");
                info.url = info.url.replace("#time#", time + "");

                info.urlApp = info.urlApp.replace("#userID#", user_id + "");
                info.urlApp = info.urlApp.replace("#sportType#", sport_type + "");
                info.urlApp = info.urlApp.replace("#distance#", distance + "");
                info.urlApp = info.urlApp.replace("#time#", time + "");

                // The title gets a localized sport name; unmatched sport types insert an empty
                // string.
                info.title = info.title.replace("#sportTypeStr#", getSportName(sport_type));



                info.desc = info.desc.replace("#distance#", distance + "");
                info.desc = info.desc.replace("#time#", time + "");
            }else if(type==6){
                // shareImg, paceAvg and paceMax must be non-null here, since String.replace throws
                // NullPointerException on a null replacement.
                info.url = info.url.replace("#shareImg#", shareImg);
                info.urlApp = info.urlApp.replace("#shareImg#", shareImg);

                String sportTypeStr = "";
                // Types 1 and 2 insert a verb phrase; 3 and any other value insert nothing.
                switch (sport_type){
                    case 1:
                        sportTypeStr = "跑了";
                        break;
                    case 2:
                        sportTypeStr = "走了";
                        break;
                    case 3:
                        sportTypeStr = "";
                        break;
                }

                info.title = info.title.replace("#sportTypeStr#", sportTypeStr);
                info.title = info.title.replace("#distance#", distance + "");
                info.desc = info.desc.replace("#paceAvg#", paceAvg);
                info.desc = info.desc.replace("#paceMax#", paceMax);

            } else if (type == 7) {
                // Type 7 fills only the record id in both links and the distance in the
                // description.
                info.url = info.url.replace("#sportRecordID#", sportRecordID + "");
                info.urlApp = info.urlApp.replace("#sportRecordID#", sportRecordID + "");
                info.desc = info.desc.replace("#distance#", distance + "");
            }
            response.setData(info);
        }
    }

    /**
     * Maps sport types 1, 2 and 3 to the run, foot and bike string resources through the
     * application context; other values return "".
     */
    private String getSportName(int sportType) {
        String sportTypeStr = "";
        switch (sportType){
            case 1:
                sportTypeStr = WJApplication.getAppContext().getString(R.string.run);
                break;
            case 2:
                sportTypeStr = WJApplication.getAppContext().getString(R.string.foot);
                break;
            case 3:
                sportTypeStr = WJApplication.getAppContext().getString(R.string.bike);
                break;
        }
        return sportTypeStr;
    }
}
