/*
 * Plain data record for one purchased policy; insuranceStatus drives button visibility and status
 * styling in MyInsuranceFactory rows.
 */
package com.alrelin.ui.pay.insurance;

public class MyInsuranceInfo {

    public String buyDate;
    public String idCardNum;
    public String insuranceDate;
    public String policyID;

    public String smallImage;
    public String title;
    public String insured;
    public String price;
    public String status;
    public int insuranceStatus;
}
