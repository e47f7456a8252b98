/*
 * Holds an insurance payment summary in public fields with no behaviour: unpaid and payable sums,
 * wallet balance, discounts, insured persons, name and term.
 */
package com.alrelin.ui.pay.insurance;

public class InsurancePayInfo {
    public long unpayID;
    public double sumUnpayMoney;
    public double sumNeedPayMoney;
    public double walletBalance;
    public int payStatus;
    public double offerMoney;
    public double couponMoney;

    public String insuredPersons;
    public int isFree;

    public String insuranceName;
    public String insuranceTerm;
}
