package com.alrelin.api.data.sys;

/**
	* 创建时间	long	long，UTC时间
	* usrId	long	用户id
	* num		long	合并用户帐号ID
	* balance	double	余额状态：1未解决，0已经解决
	* unCheck	double	未审核金额
	* nickName	string	用户昵称
	* 			phone	string	用户手机号
	* 		wechat	string	用户微信号
	* 		qq		string	用户qq号
 */
public class DestoryUserInfoDetail {
	/**
	 * Plain holder with no logic; every field is public and set directly.
	 */
	public long createTime;
	public long userId;
	public long num;
	public double balance;
	public double unCheck;
	public String nickName;
	public String phone;
	public String wechat;
	public String qq;


}
