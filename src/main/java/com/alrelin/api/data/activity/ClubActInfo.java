package com.alrelin.api.data.activity;

import com.alrelin.utils.NumberUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity summary built from a JSON object. Missing keys fall back to org.json defaults instead
 * of failing.
 */
public class ClubActInfo implements Serializable, Comparable<ClubActInfo>
{
	private static final long serialVersionUID = -6677472973773887040L;

	public long actID;/* ID */
	public String title;/* 标题 */
	public String cover;/* 封面 大图 */
	public String image;/* 图片 小图 */
	public long beginTime;/* 开始时间 */
	public int likeCount;/* 点赞数量 */
	public long ownerUID;/* 创建者ID */
	public int commentCount;/* 评论数量 */
	public int applyCount;/* 报名数量 */
	public int albumCount;/* 相册数量 */
	public long groupID;/* 来源组ID */
	public int groupUserCount;/*活动所在俱乐部人数*/
	public int applyStatus;/* 动态的数据类型 6为新增的应用通知 */
	public long albumID;/* 相册 */
	public String detailUrl;/* 短信url */
	 public int canCreateDynamic;/* 是否可以创建动态 */
	 public int dynamicCount;/* 动态回复数 */
	 public int flag;/* 指示是否可以进入封闭群或者是需要申请 */
	 public long endTime;/* 结束时间 */
	 public double cost;/* 费用，活动费用小于0即可免费 */
	 public int howToPay; /* 报名收费的缴费方式  1 微信   2 拉卡拉 */
	 public int  ticketCount;/*票数*/
	 public int  isProxyAct;/*0表示自有报名，1表示代理报名*/
	 public int isLineAct;//0标识正常类型线下俱乐部活动等，1标识线路，2标识团队

	public int actStatus;//0标识正常状态，5标识已解散俱乐部活动

	public int is_read = 1;//1 已读 0 未读

	public int isNewNotRead;//0或者1

	public ClubActInfo() {}
	
	

	/**
	 * image, is_read and isNewNotRead are not read here, so image stays null, is_read stays 1 and
	 * isNewNotRead stays 0.
	 */
	public ClubActInfo(JSONObject json) throws JSONException {
		actID = json.optLong("actID");/* ID */
		title = json.optString("title");/* 标题 */
		cover = json.optString("cover");/* 封面 大图 */
		beginTime = json.optLong("beginTime");/* 开始时间 */
		likeCount = json.optInt("likeCount");/* 点赞数量 */
		ownerUID = json.optLong("ownerUID");/* 创建者ID */
		commentCount = json.optInt("commentCount");/* 评论数量 */
		applyCount = json.optInt("applyCount");/* 报名数量 */
		// The album count comes from the "photoCount" key, not "albumCount".
		albumCount = json.optInt("photoCount");/* 相册数量 */
		groupID = json.optLong("groupID");/* 来源组ID */
		groupUserCount = json.optInt("groupUserCount");/*活动所在俱乐部人数*/
		applyStatus = json.optInt("applyStatus");/* 动态的数据类型 6为新增的应用通知 */
		albumID = json.optLong("albumID");/* 相册 */
		detailUrl = json.optString("detailUrl");/* 短信url */
		canCreateDynamic = json.optInt("canCreateDynamic");/* 是否可以创建动态 */
		dynamicCount = json.optInt("dynamicCount");/* 动态回复数 */
		flag = json.optInt("flag");/* 指示是否可以进入封闭群或者是需要申请 */
		endTime = json.optLong("endTime");/* 结束时间 */
		// optDouble yields NaN when "cost" is absent, and every comparison with NaN is false.
		cost = json.optDouble("cost");/* 费用，活动费用小于0即可免费 */
		howToPay = json.optInt("howToPay"); /* 报名收费的缴费方式  1 微信   2 拉卡拉 */
		ticketCount = json.optInt("ticketCount");/*票数*/
		isProxyAct = json.optInt("isProxyAct");/*0表示自有报名，1表示代理报名*/
		isLineAct = json.optInt("isLineAct");//0标识正常类型线下俱乐部活动等，1标识线路，2标识团队
		actStatus = json.optInt("actStatus");
	}
	
	/**
	 * Orders by isNewNotRead alone, reversed from NumberUtils.compare. Every other field is
	 * ignored, so equal flags tie.
	 */
	@Override
	public int compareTo(ClubActInfo another) {
		return -NumberUtils.compare(this.isNewNotRead, another.isNewNotRead);
	}
}
