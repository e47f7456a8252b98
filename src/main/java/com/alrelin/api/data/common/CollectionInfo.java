package com.alrelin.api.data.common;

import java.io.Serializable;

/**
 * 
 * @类名： CollectionInfo.java
 * @描述：收藏数据基类
 */
public class CollectionInfo implements Serializable {

	/**
	 * Plain Serializable record with no constructor; every field stays 0 or null until the caller
	 * fills it.
	 */
	public long favID;// 收藏ID
	public int favType;// 收藏类型
	public long userID;
	public long originalUserID;
	public String title;// 标题
	public int sportType;// 运动类型
	public int sportMode;// 运动模式
	public int guanfang;// 是否官方 1 官方 0 普通用户
	public String nick;// 用户昵称
	public String avatar;// 用户头像
	public String cover;// 预览图片
	public String articalUrl;// 文章链接
	public long createTime;// 创建时间
	public int dateType;// 时间类型 1：开始结束时间，2：按天开始结束时间
	public long beginTime;// 开始时间
	public long endTime;// 结束时间
	public long typeID;// 类型对应的id 如果是活动 就是actID，如果是其他 就是文章收藏ID
	public long sportRecordID;// 运动记录ID
}
