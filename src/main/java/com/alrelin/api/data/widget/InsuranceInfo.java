package com.alrelin.api.data.widget;

/**
 * 被保险人, one row of the insurance form: name, ID card number and phone.
 */
public class InsuranceInfo {

	public String name;
	public String ID;
	public String phone;
}
