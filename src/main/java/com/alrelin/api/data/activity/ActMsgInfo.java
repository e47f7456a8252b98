/*
 * Represents one activity message: envelope fields such as sender, receiver and message id, plus
 * activity card fields that warpCont takes from the message's content object. Content can arrive
 * two ways: the JSON constructor passes a content object straight to warpCont, while setContent
 * takes a string, parses it and then calls warpCont. In both cases the raw content text is kept in
 * content.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 活动动态信息
 */
public class ActMsgInfo implements Serializable{
    public static final long serialVersionUID = 1L;

    /******************** 主体框架 ********************/
    public int sid;//	消息发送者id( 如果是系统消息则为0 )
    public int rid;//	消息接收者id
    public long msgid;//	消息唯一id
    public int rtype;//	消息接收者类型 0： 个人 1：圈子
    public long createtime;//	消息发送时间戳
    public String content;//	消息体（具体每种消息类型的内容，请参照msgtype，解析内容） String类型
    public int type;//	消息类型 详见云信定义

    public int id;// 活动id
    public String pannelText;// 标题（如： 六一儿童节作文大赛大赛（紧张报名中）
    public String subPannelText;//	标题下面二级标题（如： 6月1日 至 6月30日 关闭报名
    public String desc;//	其他信息名称（ 需要保险，押金，活动票，等候名额）
    public int pannelColor;//	pannelText字段颜色色值 （0、1、绿色， 2、 蓝色， 3、玫红色，4、橙色，5、灰色 6、红色）
    public static int GREEN_COLOR = 1;//绿色
    public static int DEFAULT_COLOR = 0;//默认颜色
    public int actId;// 活动id
    public String title;// 活动标题
    public String cover;// 活动封面图片地址
    public String detailUrl;// 活动详情url
    public int actStatus;

    /**
     * Compared with CLICK_FORWARD and CLICK_NO_FORWARD; only 1 means clickable.
     */
    public int clickable; //是否可点击 1 可点击 其他不可点击
    public static int CLICK_NO_FORWARD = 0; // 代表不可以点击
    public static int CLICK_FORWARD = 1; // 代表可以点击跳转


    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getRtype() {
        return rtype;
    }

    public void setRtype(int rtype) {
        this.rtype = rtype;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    /**
     * If the text is not a JSON object, the JSONException is printed and swallowed; content keeps
     * the text while the card fields keep their earlier values.
     */
    public void setContent(String content) {
        this.content = content;
        try {
            JSONObject jsonObject = new JSONObject(content);
            warpCont(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public ActMsgInfo() {
        super();
    }

    public ActMsgInfo(JSONObject json) throws JSONException {
        setSid(json.optInt("sid"));
        setRid(json.optInt("rid"));
        setMsgid(json.optLong("msgid"));
        setRtype(json.optInt("rtype"));
        setCreatetime(json.optLong("createtime"));
        // optString returns the string form of the value even when it is an object, so content
        // always holds text.
        content = json.optString("content");
        // This is null when content was sent as a string, and warpCont then changes nothing; such
        // messages need setContent to fill the card fields.
        JSONObject jsonObject =  json.optJSONObject("content");
        warpCont(jsonObject);
    }

    /**
     * Does nothing on null input, and the act sub-object is optional within the content object.
     */
    private void warpCont(JSONObject jsonObject) {
        if(jsonObject != null) {
            JSONObject actObject = jsonObject.optJSONObject("act");
            if(actObject != null) {
                actId = actObject.optInt("actId");
                title = actObject.optString("title");
                cover = actObject.optString("cover");
                // detailUrl is replaced only when the key is present, so a value set earlier by
                // setDetailUrl or a previous parse survives.
                if(actObject.has("detailUrl")){
                    detailUrl = actObject.optString("detailUrl");
                }
            }
            // These five fields are read whenever the object is non-null; absent keys become an
            // empty string or 0 and overwrite earlier values.
            pannelText = jsonObject.optString("pannelText");
            subPannelText = jsonObject.optString("subPannelText");
            desc = jsonObject.optString("desc");
            pannelColor = jsonObject.optInt("pannelColor");
            clickable = jsonObject.optInt("clickable");
        }
    }

}
