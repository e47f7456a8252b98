package com.alrelin.api.data.pay;

/**
 * Plain holder. SettlementTime is the only numeric field.
 */
public class OfficalActRefundInfo {
    public long SettlementTime; // 	推广费到账时间
    //活动广告费
    public String advanceFeesDesc;// 	计算基础说明
    public String tradeMoney; 	// 交易费用

}
