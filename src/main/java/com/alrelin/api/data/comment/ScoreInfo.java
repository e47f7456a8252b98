package com.alrelin.api.data.comment;

/**
 * 
 * @类名： ScoreInfo.java
 * @描述： 评论积分提示信息
 */
public class ScoreInfo {

	/**
	 * Plain holder with no parsing, so fields start null, false and 0.
	 */
	public String type;
	public boolean flag;
	public int image;
}
