package com.alrelin.ui.sport.online_match;

/**
 * The current user's existing entry. applyItemID is compared with MatchItem.matchItemID to
 * preselect an option.
 */
public class OnlineMatchApplyInfo {
    public int applyItemID; // int 报项ID
    public String applyItem; // string 报项说明、描述
    public String nick; // string *参赛队员姓名/别名
    public String mobile; // string *参赛队员联系方式
    public int gender;  // int 参赛队员性别
}
