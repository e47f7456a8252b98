package com.alrelin.api.data.pay;

/**
 * All money and ratio values are strings. Only SettlementTime and applyCount are numeric.
 */
public class ProxyTradeInfo {
    public long SettlementTime; // 	推广费到账时间
    //交易
    public String tradeMoney;
    public String profitMoney;// 	收益金额
    public String profitCacheBack; //分成收益倍数
    public String tradeCacheBackPercent; //交易收益分成比例
    public String  tradeSumMoney; //交易收益总金额
   //用品
    public String suppliesMoney; // 	用品费用
    //补贴
    public int applyCount; // 	有效的报名数量
    public String tradeCacheBackMoney; // 	交易补贴收益	

}
