/*
 * Plain data holder for a payment check's amount, status, number, method and messages.
 */
package com.alrelin.ui.sms.item;

public class SmsPayCheckInfo {


    public long money;
    public int payStatus;
    public String payNo;
    public int payWay;
    public String payWayName;
    public String desc;
    public String message;
}
