/*
 * Describes a club travel article. It builds a localized update label from updateTime on first
 * request and caches it in formattedUpdateTime.
 */
package com.alrelin.api.data.club;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;

public class ClubTravelInfo implements Serializable{
    public WJUserBaseInfo user;
    public int userID;
    public String title;
    public String cover;
    public int readCount;
    public long articalID;
    public int canEdit;
    //文章状态,1-未审核,2-审核通过
    public int category;
    public int shareCount;
    public long createTime;
    public long updateTime;
    public String articalUrl;

    private String formattedUpdateTime = "";
    public String getFormatTime() {
        // With no update time, the cached value is returned as it is: the initial empty string,
        // unless a label was built earlier.
        if (updateTime == 0) {
            return formattedUpdateTime;
        }
        // The label is formatted once as month.day hour:minute and then reused, so it reflects the
        // updateTime seen at that first call.
        if (StringUtils.isEmpty(formattedUpdateTime)) {
            formattedUpdateTime = StringHandler.getString(R.string.update,
                    DateTimeUtils.formatTime(new Date(updateTime),
                            "MM.dd HH:mm"));
        }
        return formattedUpdateTime;
    }
}
