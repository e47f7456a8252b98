/*
 * Holds an SMS package's fields as public values with no behavior.
 */
package com.alrelin.api.data.sms;

public class SmsPackageInfo {
    public int id;
    public String name;
    public long price;
    public long avgPrice;
    public int number;
    public long createTime;
}
