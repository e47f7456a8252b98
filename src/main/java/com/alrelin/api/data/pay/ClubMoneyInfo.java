package com.alrelin.api.data.pay;

/**
 * Plain holder. Money values are strings; only applyNum and SettlementTime are numeric.
 */
public class ClubMoneyInfo {
    public long SettlementTime;// 	推广费到账时间
    //交易
    public int applyNum;//  	交易数量
    public String applyFee;//  	交易费用
    public String commissionDesc;// 计算基础说明
    public String tradeMoney;// 	交易金额
    //用品
    public String suppliesMoney; // 	用品费用


}
