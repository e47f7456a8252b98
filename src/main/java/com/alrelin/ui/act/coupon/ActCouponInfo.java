/*
 * Plain data holder for one coupon batch. Its price is stored in hundredths and divided by 100
 * when the row displays it.
 */
package com.alrelin.ui.act.coupon;

import com.alrelin.api.data.activity.ShareInfo;

public class ActCouponInfo {
    public long batchID;
    public long userID;
    public long clubID;
    public long beginTime;
    public long endTime;
    public int count;
    public int useCount;
    public int reciveCount;
    public String title;
    public String subTitle;
    public long createTime;
    public long price;
    public long minPrice;
    public int limitCount;

    public ShareInfo shareInfo;
}
