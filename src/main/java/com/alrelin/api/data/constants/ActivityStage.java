package com.alrelin.api.data.constants;

/**
 * 
 * @类名： ActivityStage.java
 * @描述： 活动阶段
 */
public interface ActivityStage {
	/**
	 * 发布待审(显示报名)
	 */
	public static final int PUBLISH = 1;

	/**
	 * 已发布待报名
	 */
	public static final int SIGN_UP = 2;

	/**
	 * 已结束待进入
	 */
	public static final int SIGN_END = 3;

	/**
	 * 开始时间与报名结束中间 显示进入
	 */
	public static final int START = 4;

	/**
	 * 结束时间点后 打卡按钮显示
	 */
	public static final int END = 5;

}
