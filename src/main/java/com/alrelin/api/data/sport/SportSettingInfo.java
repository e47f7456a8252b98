/*
 * Serializable sport settings with defaults: voice prompts on, prompt rate 1, autoLock off and a
 * countdown of 3.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;

public class SportSettingInfo implements Serializable {

	public boolean voiceSwitch =true;           //语音提示开关
    public float voiceRate = 1f;                //语音提示频率
    public boolean autoLock = false;            //屏幕常亮
    public int countDown = 3;                   //倒数时间


}
