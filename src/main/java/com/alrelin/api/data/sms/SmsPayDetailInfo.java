/*
 * Pairs an SmsPackageInfo with needPayMoney and unpayID as plain public fields.
 */
package com.alrelin.api.data.sms;

public class SmsPayDetailInfo {
    public SmsPackageInfo smsPackageEntity;
    public long needPayMoney;
    public long unpayID;
}
