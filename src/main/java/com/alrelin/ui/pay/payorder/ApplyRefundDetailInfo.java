/*
 * Refund detail that ApplyRefundActivity loads, displays, and submits along with a chosen reason.
 */
package com.alrelin.ui.pay.payorder;

import java.util.List;

public class ApplyRefundDetailInfo {
    public long orderID;
    public double refundMoney;
    public String desc;
    public List<String> reasons;
    public String resultMsg; // 如果有这个提示信息，显示后finish
}
