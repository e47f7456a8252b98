/*
 * Serializable description of one insurance product, with its texts, prices, day limits and a list
 * of per-period price rules. The class has no constructor or methods, only field defaults.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsuranceInfo implements Serializable {


	public String label;// 标题

	public String insuranceDesc;// 险种说明

	public String insuranceDetail;// 保险细节

	public String url;

	
	/** 0 不显示保险  1 平安短期险 2 安心保险  3 新华保险**/
	public int type ;


	/** 保险产品ID **/
	public long productID;

	/** 保险产品封面 **/
	public String image;

	/** 保险产品标题（限制20字） **/
	public String title;

	/** 保险产品标签（限制三个字，红底白字） **/
	public String tag;

	/** 保险价格（数值单位为分，显示为档次几个字，不用显示元） **/
	public double originalPrice;
	
	public double price;

	/** 保险介绍（中短险详细描述） **/
	public String rule;
	
	
	public int minDays;
	
	public int maxDays;
	
	public int amount;
	
	public String smallPage;
	
	public int sales;
	
	/**
	 * Starts as an empty list, so readers can iterate over it without a null check unless null is
	 * assigned later.
	 */
	public List<PriceRule> priceRuleList = new ArrayList<PriceRule>();
	
	/**
	 * An inner (non-static) class, so creating one from outside needs an InsuranceInfo instance,
	 * as in info.new PriceRule().
	 */
	public class PriceRule{
		/** 保险天数 **/
		public int period;
		
		/** 保险价格 **/
		public double price;
		
		/** 保险金额 **/
		public double money;
		
		public String time;
	}
	

}
