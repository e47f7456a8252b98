/*
 * Serializable popup settings; type is compared with the constants, and the other fields hold end
 * time, texts, button label, image, link and id.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

/**
 * 系统推送弹框
 */

public class SysWebPopupInfo implements Serializable{

    /**
     * 类型 1：标准的（show) 2：手动弹(event) 3：有背景图，有按钮（强制弹出) 4:有背景图，无按钮(图片可点击) 5：专享彩蛋
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_BTN_CUSTOM = 5;

    public static final int TYPE_BTN = 3;
    public static final int TYPE_DESC = 4;
    public int type;
    public long endTime;
    public String desc;
    public String content;
    public String btnText;
    public String image;
    public String url;
    public long id;



}
