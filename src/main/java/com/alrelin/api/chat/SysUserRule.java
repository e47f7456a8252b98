/*
 * Defines numeric ids for the app's built-in system users and system contact entries, plus small
 * helpers that classify and map ids. Ids are compared as plain numbers, and some values appear in
 * both groups (10 and 4), so a bare number does not show which group it came from.
 */
package com.alrelin.api.chat;

public class SysUserRule {
    // 约吧官方小助手id，为0时代表全部的系统user
    public static final int WJSysUser_NOTIFY_Asistant = 0;
    // 约吧官方id用户
    public static final int WJSysUser_OFFICIAL = 1;
    // 粉丝（系统通知）
    public static final int WJSysUser_NOTIFY_FANS = 2;
    // 申请约运动/俱乐部私信（系统通知）
    public static final int WJSysUser_NOTIFY_APPLY = 3;
    // 申请取消（系统通知）
    public static final int WJSysUser_NOTIFY_APPLY_CANCEL = 4;
    // 礼物（系统通知）
    public static final int WJSysUser_NOTIFY_GIFT = 6;
    // 通告
    public static final int WJSysUser_NOTIFY_Broadcast = 10;
    // 群通知
    public static final int NOTIFY_GROUP = 14;
    //好友动态
    public static final int WJSysContactUser_New_Friend = 22;



    //俱乐部动态(系统)
    public static final int WJSysContactUser_Club_New_Msg = 258;
    //约运动动态
    public static final int WJSysContactUser_Act_New_Msg = 259;
    //通告
    public static final int WJSysContactUser_Broadcast = 10;
    //好友动态通知
    public static final int WJSysContactUser_Msg_Banner = 15;
    //粉丝（系统通知）
    public static final int WJSysContactUser_Fans = 5;
    //礼物（系统通知）
    public static final int WJSysContactUser_Gift = 4;
    //申请（系统通知）(首次加约运动，建俱乐部提醒)
    public static final int WJSysContactUser_Apply_Act = 20;
    public static final int WJSysContactUser_Msg_Info_Apply = 16;
    public static final int WJSysContactUser_Msg_Sport = 17;
    public static final int WJSysContactUser_Msg_Match_Assistant = 32;



    /**
     * True for the official id 1 and for any id above 0x37 (55). For example, 56 and 1 give true,
     * while 0, 22 and 55 give false, so every other constant here counts as not a chat user.
     */
    public static boolean isChatUser(long userid) {
        if (userid > 0x37 || userid == WJSysUser_OFFICIAL) {
            return true;
        }
        return false;
    }

    /**
     * Each branch returns msgSysUser as given, so 10 maps to 10, 0 maps to 0 and any other id
     * passes through unchanged.
     */
    public static long sysUserToContactUser(long msgSysUser) {

        if (WJSysContactUser_Broadcast == msgSysUser) {
            return WJSysContactUser_Broadcast;
        }
        else if (WJSysUser_NOTIFY_Asistant == msgSysUser) {
            return WJSysUser_NOTIFY_Asistant;
        }
        else {
            return msgSysUser;
        }
    }

    /**
     * Only views 0 and 10 yield a one-element array holding the same id. Every other view returns
     * null, which callers must check before use.
     */
    public static int[] contactUserToSysUser(int contactView) {
        switch (contactView) {
            case SysUserRule.WJSysUser_NOTIFY_Asistant:
                return new int[]{SysUserRule.WJSysUser_NOTIFY_Asistant,};
            case SysUserRule.WJSysContactUser_Broadcast:
                return new int[]{SysUserRule.WJSysContactUser_Broadcast,};
            default:
                return null;
        }
    }
}
