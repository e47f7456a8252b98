/*
 * Plain data holder for one balance trade record; every numeric field is boxed, so any of them can
 * be null.
 */
package com.alrelin.ui.sms.item;

public class SmsTradeRecordInfo {
    public Integer id;
    public Integer userId;
    public Integer banlance; //当前可用余额
    public Integer money;    //变动金额
    public Byte tradeType;       //交易类型

    public String actTitle;   //活动名称
    public String tradeValue;     //交易值
    public Long createTime;   //创建时间
    public String tradeInfo; //交易描述
    public Integer smscount;

}
