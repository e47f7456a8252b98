/*
 * Computes the largest number of sign-ups allowed for an event by combining the event-wide cap
 * with the member counts of its tickets, where -1 means unlimited. getMaxApplyCount is the only
 * entry point, and the context is kept only to load the error message it throws.
 */
package com.alrelin.presenter;

import android.content.Context;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.api.repositories.WJException;

import java.util.List;

/**
 * 一个计算赛事允许最大报名人数的辅助类
 */
public class MaxApplyCountHelper {

	private final Context context;

	public MaxApplyCountHelper(Context context) {
		this.context = context;
	}

	public int getMaxApplyCount(int actMax, List<ActTicket> tickets)
			throws WJException {

		if (tickets == null || tickets.size() == 0) {
			return -1;
		}

		boolean bUnlimited = false;
		int validCount = 0;
		for (ActTicket t : tickets) {
			// A ticket with -1 makes the total unlimited and is left out of the sum.
			if (t.memberCount == -1) {
				bUnlimited = true;
			} else {
				validCount += t.memberCount;
			}
		}

		if (actMax == -1) {
			if (bUnlimited) {
				actMax = -1;
			} else {
				actMax = validCount;
			}
		} else {
			if (bUnlimited) {
				if (actMax < validCount) {
					throw new WJException(
							context.getString(R.string.msg_apply_count_over));
				}
			} else {
				// Example: actMax 100 with ticket counts 30 and 50 returns 80, while actMax 60
				// with the same tickets throws. With an unlimited ticket, a cap of at least the
				// sum is returned unchanged.
				if (actMax < validCount) {
					throw new WJException(
							context.getString(R.string.msg_apply_count_over));
				} else {
					actMax = validCount;
				}
			}
		}

		return actMax;
	}

}
