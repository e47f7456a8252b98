/*
 * Holds the refund detail response shown by RefundDetailActivity: order-level fields at the top,
 * and the refund's own status, reasons and id in the nested RefundInfo.
 */
package com.alrelin.ui.pay.payorder;

public class RefundDetailInfo {
    public String clubTitle;
    public String account;
    public String userName;
    public String ticketName;
    public String refundType;
    public double refundMoney;
    public long applyTime;
   public RefundInfo refundInfo;

    public static class RefundInfo {
        public String statusName;
        /**
         * RefundDetailActivity handles the values 1, 2 and 3 and leaves any other value to the
         * layout defaults.
         */
        public int refundStatus;
        public String closeReason;
        public long closeTime;
        public String refundReason;
        public String refundDesc;
        public String refundId;
        public String refuseReason;
    }

}
