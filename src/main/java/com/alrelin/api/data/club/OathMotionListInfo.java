/*
 * Parses a page of a user's sport records into one flat list for a sectioned display. Each record
 * becomes a type 2 item. A type 1 header carrying the year-month goes before the first record and
 * wherever the year-month differs from the previous record's. lastDay carries the last header key
 * between iterations, so records must arrive grouped by month to get one header per month. The
 * paging fields and the user's identity are read alongside.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.utils.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OathMotionListInfo implements Serializable{
    //一共页数
    public int has;
    //当前页
    public int start;
    //是否有下一页 1
    public int more;
    //获取列表是否成功,1-成功,0-失败,3-加载中
    public int status;
    //上一页最后一个运动的UNIX时间戳
    public long ts;
    public int userID;
    //昵称
    public String nick;
    //头像
    public String avatar;
    //是否被我关注，1为关注啦
    public int isFollowing;

    public boolean hasMore;
    public String format = "";
    public String lastDay = "";

    public ArrayList<OathMotionListSportInfo> lists = new ArrayList<OathMotionListSportInfo>() ;

    public OathMotionListInfo() {

    }
    public OathMotionListInfo(JSONObject jsonObject) throws JSONException {
        start = jsonObject.optInt("start");
        more = jsonObject.optInt("more");
        // hasMore mirrors more as a boolean and is true only when more is exactly 1.
        hasMore = 1 == jsonObject.optInt("more");
        status = jsonObject.optInt("status");
        ts = jsonObject.optLong("ts");
        JSONObject userJson = jsonObject.optJSONObject("user");

        if (userJson != null) {
            userID = userJson.optInt("userID");
            nick = userJson.optString("nick");
            avatar = userJson.optString("avatar");
        }
        isFollowing = jsonObject.optInt("isFollowing");
        JSONArray sportRecords = jsonObject.optJSONArray("sportRecords");

        // A missing sportRecords array leaves lists empty. A null entry is skipped and adds no
        // header.
        for (int i = 0; sportRecords != null && i < sportRecords.length(); i++) {

            JSONObject n = sportRecords.optJSONObject(i);
            if(null == n)
                continue;
            OathMotionListSportInfo info = new OathMotionListSportInfo();
            String year = DateTimeUtils.getYYYYMM(n.optLong("endTime"));
            // a new month starts with a header item
            if (i == 0 || !lastDay.equals(year)) {
                OathMotionListSportInfo header = new OathMotionListSportInfo();
                header.type = 1;
                header.year = year;
                lists.add(header);
                lastDay = year;
            }
            {
                info.type = 2;
                info.sportRecordID = n.optInt("sportRecordID");
                info.sportType = n.optInt("sportType");
                info.distance = n.optInt("distance");
                info.totalTime = n.optLong("totalTime");
                // Converts the millisecond total to whole seconds by integer division; for
                // example, 125900 ms gives 125.
                info.MytotalTime =info.totalTime /1000;
                info.averageSpeed = n.optString("averageSpeed");
                info.endTime = n.optLong("endTime");
                // year repeats the header key for this record, and data holds another formatted
                // form of the same end time.
                info.year = DateTimeUtils.getYYYYMM(n.optLong("endTime"));
                info.data = DateTimeUtils.timeT13(n.optLong("endTime"));

                lists.add(info);
            }
        }
    }
}
