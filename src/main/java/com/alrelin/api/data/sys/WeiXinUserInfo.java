/*
 * Carries WeChat user data in public fields; getSex converts its sex code to the WJUserInfo gender
 * values.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

/**
 * 用于传递微信请求返回的用户数据
 */
public class WeiXinUserInfo implements Serializable {

	private static final long serialVersionUID = 1135981614131638316L;
	public String thirdpartyID;
	public String unionid;
	public String thirdpartyToken;
	public String thirdpartyNick;
	public String headImage;
	public String thirdpartyOpenid;
	public int sex;
	public int thirdpartyType;

	// sex:1代表男，2代表女，需要转换为系统值
	public int getSex() {
		// Sex 1 gives 2 (WJGenderMale), 2 gives 1, and any other value gives 0.
		if (sex == 1) {
			return 2;
		} else if (sex == 2) {
			return 1;
		} else {
			return 0;
		}
	}
}
