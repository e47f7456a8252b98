/*
 * Turns a server JSON response into a serializable record of one activity. The one-argument
 * constructor reads the full record from the nested "activity" object. It picks the default
 * reminder, scales the cost, builds payee info, and parses the content, form fields, applicant and
 * liker lists, owner and share data. The two-argument constructor reads only the id, title, begin
 * time and cover from a flat object. isMoreSetting() is worked out from fields the parse fills in.
 */
package com.alrelin.api.data.activity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class ActivityDetailInfo implements Serializable{
    private static final long serialVersionUID = -552943711586235406L;

    public String begin_sms_msg;
    public int cancel_apply;

    public int apply_check;
    /**
     * Defaults to 1, and the full parse also falls back to 1 when "helperApply" is absent, so
     * help-apply counts as allowed unless the server says otherwise.
     */
    public int allowHelpApply = 1;

    /**
     * type代表活动类型。
     */
    public int type;

    /**
     * data_type代表循环模式。
     */
    public int data_type;

    /**
     * begin_sms_time代表活动开始前提醒的时间（毫秒）。
     */
    public long begin_sms_time;

    /**
     * begin_sms_time_str代表活动开始前提醒的说明字符串。
     */
    public String begin_sms_time_str;

    /**
     * 阅读总数
     */
    public int readCount;

    /**
     * 转播总数
     */
    public int shareCount;

    /**
     * 喜欢的状态
     */
    public int likeStatus;

    /**
     * 点赞总数
     */
    public int likeCount;

    @SerializedName("activityID")
    public int activityId;
    public String title;
    public long createTime;
    public long deadline;
    public long begin;
    public long end;
    public int applyStatus;
    public int applyCount;

    /** 最大报名人数 */
    public int maxApplyCount;
    public int activityStatus;

    /** 活动地址，文字描叙 */
    public String address;

    /** 活动位置纬度 */
    public long lat;

    /** 活动位置经度 */
    public long lng;

    /** 费用 */
    @Deprecated
    public double cost;
    public List<ActTicket> tickets;

    /** 费用说明 */

    public String cost_desc;

    public String guide;

    public int autoCreateGroup;
    public String cover;

    /** 活动标记 */
    public int actType;

    /** 是否允许编辑支付方式 */
    public int canChangePayMethod;

    /**
     * 如何支付。
     */
    public int howToPay;

    /**
     * 是否需要支付
     */
    public int needToPay;

    /** 收款人信息 已弃用 */
    @Deprecated
    public int userID;

    @Deprecated
    public String nick;
    @Deprecated
    public String userNum;
    @Deprecated
    public String mobile;
    public PayeeInfo payeeInfo;

    public LinkedList<RichTextContentInfo> content;
    public LinkedList<FieldInfo> applyFields;

    /**
     * 活动详情链接
     */
    public String detailUrl;

    /**
     * 活动报名的人员列表
     */
    public List<UserInfo> applyUsers;

    /**
     * 活动喜欢的人员列表
     */
    public List<UserInfo> likeUsers;
    public UserInfo user;

    /**
     * 活动分享部分数据
     */
    public ShareInfo share;

    /**
     * 活动设置
     */
    public int isGroup; //是否有分组
    public int groupNum; //分组数
    public int groupMaxMemberCount; //每个分组的最大人数
    public int groupMinMemberCount; //每个分组的最小人数

    /**
     * 是否有效的报名记录
     */
    public int hasValidApply;
    public int canRefund; //是否允许会员申请退款
    public long refundTime;//截止退款时间
    public int isBuyInsurance;//活动是否购买保险



    public ActivityDetailInfo() {
    }

    /**
     * 解析活动详情数据
     * @param response
     * @throws JSONException
     */
    public ActivityDetailInfo(JSONObject response) throws JSONException {
        // Any status other than 1 returns at once, so every field keeps its initializer: lists
        // stay null and allowHelpApply stays 1.
        if (response.optInt("status") != 1) {
            return;
        }
        // The response must carry an "activity" object, because the reads below use it without a
        // null check.
        JSONObject activity = response.optJSONObject("activity");

        type = activity.optInt("type");
        data_type = activity.optInt("data_type");

        // Only the first entry with isDefault 1 is used; if no entry is marked, begin_sms_time
        // stays 0 and begin_sms_time_str stays null.
        JSONArray beginSmsTimes = activity.optJSONArray("beginSmsTimes");
        if (beginSmsTimes != null) {
            for (int i = 0; i < beginSmsTimes.length(); i++) {
                JSONObject beginSmsTime = beginSmsTimes.optJSONObject(i);
                int isDefault = beginSmsTime.optInt("isDefault");
                if (isDefault == 1) {
                    begin_sms_time = beginSmsTime.optLong("value");
                    begin_sms_time_str = beginSmsTime.optString("text");
                    break;
                }
            }
        }

        readCount = activity.optInt("readCount");
        shareCount = activity.optInt("shareCount");
        likeStatus = activity.optInt("likeStatus");
        likeCount = activity.optInt("likeCount");
        apply_check = activity.optInt("applyCheck");
        allowHelpApply = activity.optInt("helperApply", 1);
        activityId = activity.optInt("activityID");
        title = activity.optString("title");
        createTime = activity.optLong("createTime");
        deadline = activity.optLong("deadline");
        begin = activity.optLong("begin");
        end = activity.optLong("end");
        applyStatus = activity.optInt("applyStatus");
        applyCount = activity.optInt("applyCount");
        maxApplyCount = activity.optInt("maxApplyCount");
        activityStatus = activity.optInt("activityStatus");
        address = activity.optString("address");

        lat = activity.optLong("lat");
        lng = activity.optLong("lng");
        // Scales the cost by 100, so 12.5 becomes 1250.0; when "cost" is absent, org.json's
        // optDouble gives NaN, and the result is NaN too.
        cost = activity.optDouble("cost") * 100;

        // tickets is set only when the key exists and stays null otherwise; the array is read back
        // as JSON text and handed to Gson as a list of ActTicket.
        if (activity.has("tickets")) {
            tickets = JSON.toArrayList(activity.optString("tickets"), new TypeToken<ArrayList<ActTicket>>() {}.getType());
        }

        cost_desc = activity.optString("costDesc");
        guide = activity.optString("guide");
        autoCreateGroup = activity.optInt("autoCreateGroup");
        cover = activity.optString("cover");

        // actType must be read before the payee block, which copies it into payeeInfo.
        actType = activity.optInt("actType");

        canChangePayMethod = activity.optInt("canChangePayMethod");
        howToPay = activity.optInt("howToPay");
        needToPay = activity.optInt("needToPay");

        JSONObject payee = activity.optJSONObject("payee");
        if (payee != null) {
            userID = payee.optInt("userID");
            nick = payee.optString("nick");
            userNum = payee.optString("userNum");
            mobile = payee.optString("mobile");

            // payeeInfo is built only for a positive payee userID, marked as a payee account and
            // not a president; otherwise it stays null while the deprecated payee fields still
            // hold the raw values.
            if (userID > 0) {
                payeeInfo = new PayeeInfo();
                payeeInfo.userID = userID;
                payeeInfo.nick = nick;
                payeeInfo.userNum = userNum;
                payeeInfo.mobile = mobile;
                payeeInfo.isPayeeAccount = true;
                payeeInfo.isPresident = false;
                payeeInfo.actType = actType;
            }
        }

        try
        {
            JSONArray contentArray = activity.optJSONArray("content");
            // The list is created before the loop, so when an error is caught it is still
            // non-null, empty or partly filled. Type 1 skips content, which leaves it empty.
            content = new LinkedList<>();
            if (type != 1) {
                for (int i = 0; i < contentArray.length(); i++)
                {
                    RichTextContentInfo info = new RichTextContentInfo(contentArray.optJSONObject(i));
                    content.add(info);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Unlike content, this is not guarded: a missing "applyFields" array stops the parse.
        JSONArray applyFieldsArray = activity.optJSONArray("applyFields");
        applyFields = new LinkedList<>();
        for (int i = 0; i < applyFieldsArray.length(); i++)
        {
            FieldInfo info = new FieldInfo(applyFieldsArray.optJSONObject(i));
            applyFields.add(info);
        }

        JSONArray applyUsersArray = activity.optJSONArray("applyUsers");
        applyUsers = new ArrayList<>();
        for (int i = 0; i < applyUsersArray.length(); i++)
        {
            // getJSONObject throws JSONException for an entry that is not an object, which aborts
            // the whole constructor.
            UserInfo info = new UserInfo(applyUsersArray.getJSONObject(i));
            applyUsers.add(info);
        }

        // "likeUsers" and "user" are required: getJSONArray and getJSONObject throw JSONException
        // when they are absent.
        JSONArray likeUsersArray = activity.getJSONArray("likeUsers");
        likeUsers = new ArrayList<>();
        for (int i = 0; i < likeUsersArray.length(); i++) {
            UserInfo info = new UserInfo(likeUsersArray.getJSONObject(i));
            likeUsers.add(info);
        }

        JSONObject userJson = activity.getJSONObject("user");
        user = new UserInfo(userJson);

        // optJSONObject yields null when "share" is absent, and that null is passed on to
        // ShareInfo.
        JSONObject shareJson = activity.optJSONObject("share");
        share = new ShareInfo(shareJson);

        isGroup = activity.optInt("isGroupApply");
        groupNum = activity.optInt("groupNum");
        groupMaxMemberCount = activity.optInt("groupMaxMemberCount");
        groupMinMemberCount = activity.optInt("groupMinMemberCount");
        // Falls back to 2 when absent, while an object built by the other constructors keeps the
        // field's 0.
        hasValidApply = activity.optInt("hasValidApply", 2);
        canRefund = activity.optInt("canRefund");
        refundTime = activity.optLong("refundTime");
        isBuyInsurance = activity.optInt("isBuyInsurance");
        activityEditUrl = activity.optString("activityEditUrl");
    }

    /**
     * 解析简要活动信息
     * @param response
     * @param type 未使用
     * @throws JSONException
     */
    public ActivityDetailInfo(JSONObject response, int type) throws JSONException {
        if (response == null) {
            return;
        }

        activityId = response.optInt("activityID");
        title = response.optString("title");
        begin = response.optLong("beginTime");
        cover = response.optString("cover");

    }

    /** 是否设置--更多设置  */
    public boolean isMoreSetting() {
        // True when any extra setting is present. For example, deadline 0, cover "",
        // autoCreateGroup 0 and guide "x" gives true; all four empty or zero gives false.
        return ((deadline > 0) || (!StringUtils.isEmpty(cover)) || (autoCreateGroup > 0) || (!StringUtils.isEmpty(guide)));
    }
    /**
     * Shares the method's name but is a separate flag; no constructor sets it, and the method does
     * not read it.
     */
    public boolean isMoreSetting = false;

    /** 活动编辑地址 */
    public String activityEditUrl;
}
