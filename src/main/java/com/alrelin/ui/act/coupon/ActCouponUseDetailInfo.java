package com.alrelin.ui.act.coupon;

/**
 * Plain data for one coupon-use record, shown as a row by ActCouponUseDetailFactory.
 */
public class ActCouponUseDetailInfo {
        public String title;
        public String actTitle;
        public String avatar;
        public long batchID;
        public long userId;
        public long createtime;
}
