/*
 * Holds message reminder switches in memory, with sound and vibration on by default and every
 * other reminder off; the class only stores and exposes these flags.
 */
package com.alrelin.api.data.sys;

/**消息提醒bean
 * 
 */
public class WJMsgRemind {
	/**
	 * Sound reminder switch; like vibration, it starts enabled, so a new instance plays sound
	 * until it is set otherwise.
	 */
	private boolean msg_sound = true;
    private boolean vibration = true; //是否振动
    /**
     * Only an on/off switch; the class holds no start or end time for the period.
     */
    private boolean mute_period = false; //免打扰时间
    private boolean stranger_msg = false;//陌生人信息
    private boolean gift_msg = false; //赠送礼物提醒
    private boolean newfans_remind = false;//新增粉丝提醒
    private boolean activity_dynamic = false;//活动动态
    
	public boolean isVibration() {
		return vibration;
	}
	public void setVibration(boolean vibration) {
		this.vibration = vibration;
	}
	public boolean isMute_period() {
		return mute_period;
	}
	public void setMute_period(boolean mute_period) {
		this.mute_period = mute_period;
	}
	public boolean isStranger_msg() {
		return stranger_msg;
	}
	public void setStranger_msg(boolean stranger_msg) {
		this.stranger_msg = stranger_msg;
	}
	public boolean isGift_msg() {
		return gift_msg;
	}
	public void setGift_msg(boolean gift_msg) {
		this.gift_msg = gift_msg;
	}
	public boolean isNewfans_remind() {
		return newfans_remind;
	}
	public void setNewfans_remind(boolean newfans_remind) {
		this.newfans_remind = newfans_remind;
	}
	public boolean isActivity_dynamic() {
		return activity_dynamic;
	}
	public void setActivity_dynamic(boolean activity_dynamic) {
		this.activity_dynamic = activity_dynamic;
	}
	public boolean isMsg_sound() {
		return msg_sound;
	}
	public void setMsg_sound(boolean msg_sound) {
		this.msg_sound = msg_sound;
	}
}
