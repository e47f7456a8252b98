/*
 * Plain holder for one applicant being added to an activity, with its ticket, group, leader and
 * payment values; it has no behavior.
 */
package com.alrelin.api.data.activity;

public class AddApplyerInfo { 

	//所属票种的id
	public String ticket_id;
	
	public String data;
	
	//给团名赋值
	public String group_name;
	
	//是否团长
	public int isLeader;
	
	//分组号
	public String group_num;
	
	public long activity_id;
	
	//已付款项
	public int paid;
	

}
