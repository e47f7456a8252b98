/*
 * Top-level row of the survey statistics tree. SurveyStatInfo builds one row of type 1, one of
 * type 2, and one of type 3 per response group.
 */
package com.alrelin.api.data.sign;

/**
 * 问卷统计详情 一级节点
 *
 */

public class SurveyDetailGroupInfo {
	public int type; // 1,question_title , 2,user_info title.
	public int count;

	public boolean isExpand;
	public String title;

	public SurveyDetailGroupInfo(int type, String title, int count, boolean isExpand) {
		this.type = type;
		// Only type 3 stores count, so types 1 and 2 keep 0. Any other type sets nothing but type.
		switch (type) {
		case 1:
			this.title = title;
			this.isExpand = isExpand;
			break;

		case 2:
			this.title = title;
			this.isExpand = isExpand;
			break;

		case 3:
			this.title = title;
			this.count = count;
			this.isExpand = isExpand;
			break;
		}
	}

}
