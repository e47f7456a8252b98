/*
 * Ticket type for activity signup. Its fields are marked for Gson with @Expose, and the lock flag
 * is excluded in both directions. validate checks a ticket, and the createDefault overloads build
 * one with a count fallback.
 */
package com.alrelin.api.data.activity;

import com.google.gson.annotations.Expose;
import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 活动报名票种
 */
public class ActTicket implements Serializable {
	@Expose
	public String name;
	//数量
	@Expose
	public int memberCount;
	//费用
	@Expose
	public int cost;
	//报名数量
	@Expose
	public int applyCount;
	//编号
	@Expose
	public int ticketID;
	//是否锁定，true为上锁状态,锁定不能编辑修改
	@Expose(serialize = false, deserialize = false)
	public boolean lock = false;

	/**
	 * 校验成功返回0失败返回失败原因
	 */
	public static int validate(ActTicket actTicket){
		Objects.requireNonNull(actTicket,"actTicket == null");
		// Checks run in order and stop at the first failure. For example, a ticket with an empty
		// name and cost -5 reports only the name message; 0 means it passed.
		int msg = 0;
		if(StringUtils.isEmpty(actTicket.name)){
			msg = R.string.msg_ticket_name_empty;
		}else if(actTicket.memberCount <= 0 && actTicket.memberCount != -1){
			msg = R.string.msg_ticket_people_empty;
		}else if(actTicket.cost < 0){
			msg = R.string.msg_ticket_money_empty;
		}
		return msg;
	}

	public static ActTicket createDefault(double cost, int memberCount) {
		// A non-positive count falls back to 50; the three-argument overload repeats the same
		// check.
		if (memberCount <= 0) {
			memberCount = 50;
		}
		return createDefault(WJApplication.getAppContext().getString(R.string.pay), cost, memberCount);
	}

	public static ActTicket createDefault(String name, double cost, int memberCount) {
		ActTicket ticket = new ActTicket();
		if (memberCount <= 0) {
			memberCount = 50;
		}
		// Cost is truncated toward zero, so 12.9 becomes 12.
		ticket.cost = (int) cost;
		ticket.memberCount = memberCount;
		ticket.name = name;
		return ticket;
	}
}
