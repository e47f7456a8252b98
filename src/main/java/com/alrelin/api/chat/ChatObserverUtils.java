package com.alrelin.api.chat;

/**
 * Event codes kept as plain int constants and compared by value, so changing a number changes
 * which event it means. Values are grouped by range rather than declared in order (0-5, 11-14,
 * 18-20, 31-51, 60-67 and 99), so search the existing values before adding a new one.
 */
public class ChatObserverUtils {

    public static final int LOGIN_SUCCEED = 0;// 登陆成功
    public static final int MESSAGE_RECEIVED = 1;// 接收消息
    public static final int MESSAGE_SENT_STATE = 2;// 发送消息
    public static final int MESSAGE_VIEWED = 3;// 已读消息
    public static final int TRY_FORCE_OFFLINE = 4;// 尝试其他登陆
    public static final int DIS_CONNECTION = 5;// 连接断开
    public static final int LOGIN_FAILED = 11;// 登陆失败
    public static final int OPEN_DATABASE = 12;// 打开数据库
    public static final int CLOSE_DATABASE = 13;// 关闭数据库
    public static final int CHAT_SHIELD = 14;// 拉黑
    public static final int CLUB_NOTICE_NOTIFY = 31;// 社团推送通知
    public static final int CLUB_NEW_MSG = 32;// 社团新消息
    public static final int CLUB_NEW_ACT_UPDATE = 33;// 社团新活动推送
    public static final int CLUB_NEW_ALBUM_UPDATE = 34;// 社团新相册推送
    public static final int CLUB_NEW_ACT_DYNAMIC_UPDATE = 35;// 社团活动评论、点赞推送通知
    public static final int ACT_NEW_APPLY_UPDATE = 36;// 活动申请推送通知
    public static final int ACT_NEW_MSG_UPDATE = 37;// 活动新消息推送
    public static final int CLEAN_ACT_NEW_MSG_APPLY = 38;// 清除活动新消息、申请
    public static final int ACT_NEW_MSG_IN_MSG_LIST = 39;// 活动申请推送更新到消息列表
    public static final int CLUB_ACT_NEW_DYNAMIC_UPDATE = 40;// 更新活动动态
    public static final int CLUB_APPLY_MSG = 18;// 入团邀请推送
    public static final int CLUB_NEW_FRIEND_UPDATE = 19;// 申请好友推送
    public static final int LOGIN_OUT = 20;// 注销
    public static final int UPDATE_MSG_LIST = 99;// 更新消息列表
    public static final int CLUB_NEW_NOTE_UPDATE = 50;// 印迹动态消息推送
    public static final int MAIN_CLUB_RED_DOT_UPDATE = 49;// 主界面社团红点更新
    public static final int GROUP_TOP = 41;// 内链操作有效群置顶
    public static final int ACT_SIGN_COLLECTION_INFO_NOTIFY = 42;// 签到收藏活动收到推送时刷新签到
    public static final int ACT_SCAN_SUCCESS_NOTIFY = 43;// 扫描成功收到推送
    public static final int UPDATE_CONTACT_COUNT_NOTIFY = 44; // 通讯录刷新数量
    public static final int ACT_NEW_MSG_SIGN_COLLECTION_FLAG = 45;// 签到收藏的通知消息标志位发送通知
    public static final int MOMENTS_DYNAMIC_NOTIFY = 46;// 朋友圈动态状态通知
    public static final int MOMENTS_HAVE_DYNAMIC_NOTIFY=47;//朋友圈滚动时判断是否有新动态的线程返回通知
    public static final int CHANGE_SPACE_COVER = 48;//账号空间封面
    public static final int INFO_REPLY_NEW_MSG_IN_MSG_LIST = 51;//报名回复最新那条消息显示在消息列表通知
    public static final int PAY_ORDER_COUNT_UPDATE = 60;//账单统计
    public static final int PAY_ORDER_CHANG_NOTIFY = 61;//账单推送
    public static final int UPDATE_DISCOVER_NOTIFY = 62;//找B更新推送
    public static final int ACT_WEB_POPUP_NOTIFY = 63;//弹窗推送
    public static final int RED_PACKET_NOTIFY = 64;//红包口令通知
    public static final int SPORT_NOTIFY = 65;//运动-状态通知
    public static final int SPORT_BEST_RECORD_UPDTE = 66;//刷新运动个人最好成绩
    public static final int MATCH_ASSISTANT = 67;//活动助手通知

}
