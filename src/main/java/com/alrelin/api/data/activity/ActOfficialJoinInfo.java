/*
 * Describes a joinable official activity and builds a short departure summary from its dates list,
 * caching it after the first build.
 */
package com.alrelin.api.data.activity;

import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;

import java.util.List;

/**
 * 参加官方活动
 */
public class ActOfficialJoinInfo {
	public String type;

	public String cover;
	public String time;
	public String title;
	public String difficulty;
	public long cost;

	public int days;
	public List<Long> dates;
	public int lineId;
	public int ticketCount;

	public String lineUrl;
	/**
	 * 本期活动ID
	 */
	public List<Integer> actIds;

	/**
	 * Transient cache filled by getDesc; once it is non-empty it is returned as is, even if dates
	 * changes afterwards.
	 */
	private transient String desc;

	/**
	 * 获得描述，最多列出前三期出发日期
	 */
	public String getDesc() {
		if (CollectionUtils.isEmpty(dates)) {
			return "";
		}
		// 判断desc是否为空
		if (StringUtils.notEmpty(desc)) {
			return desc;
		}
		desc = "出发: ";
		// At most three dates are listed. For example, five dates give three formatted dates
		// joined by commas, then 等5期, because 3 < 5.
		int n = dates.size() > 3 ? 3 : dates.size();
		for (int i = 0; i < n; i++) {
			desc += DateTimeUtils.smartTime2(dates.get(i), true);
			if (i != n - 1) {
				desc += ",";
			}
		}
		if (n < dates.size()) {
			desc += "等" + dates.size() + "期";
		}
		return desc;
	}
}
