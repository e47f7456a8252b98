/*
 * Parses one applicant's record from JSON: admin info and check status, the nested user and
 * payInfo objects, and a list of ApplyFieldInfo form answers. The caller supplies a type, which is
 * stored as given.
 */
package com.alrelin.api.data.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDetailInfo {

    //票种价格
    public double price;
    //支付方式
    public int payType;
    //用户ID
    public long userID;
    //昵称
    public String nick;
    //手机号
    public String mobile;
    //是否管理员
    public int isAdmin;
    //操作者
    public String adminUserName;
    //票种ID
    public long ticketId;
    //票种名称
    public String ticketName;
    //设置的所有表单
    public ArrayList<ApplyFieldInfo> applyFieldInfoList = new ArrayList<>();
    //类型
    public int type;

    public String checkStatus;
    public int sex;
    public int withNum;
    //付款状态
    public int payStatus;
    //userImg
    public String userImg;
    //活动报名编号
    public long applyID;

    /**
     * applyID falls back to 0 when absent. A missing "user" or "payInfo" object leaves those
     * fields at their Java defaults, not the "" and 0 fallbacks used inside the blocks.
     */
    public ApplyDetailInfo(JSONObject jsonData, int type) throws JSONException {
        this.type = type;
        this.applyID = jsonData.optLong("applyID", 0);
        this.isAdmin = jsonData.optInt("isAdmin");
        this.adminUserName = jsonData.optString("adminUserName");
        this.checkStatus = jsonData.optString("checkStatus");
        JSONObject jsonObject = jsonData.optJSONObject("user");
        if(jsonObject != null){
            this.userID = jsonObject.optLong("userID", 0);
            this.nick = jsonObject.optString("nick", "");
            this.mobile = jsonObject.optString("mobile", "");
            this.userImg = jsonObject.optString("userImg", "");
            this.sex = jsonObject.optInt("sex", 0);
            this.withNum = jsonObject.optInt("withNum", 0);
        }

        JSONObject payInfo = jsonData.optJSONObject("payInfo");
        if(payInfo != null){
            this.ticketId = payInfo.optLong("ticketID");
            this.ticketName = payInfo.optString("ticketName");
            // With payInfo present but no "price", org.json's optDouble gives NaN; without payInfo
            // the price stays 0.0.
            this.price = payInfo.optDouble("price");
            this.payType = payInfo.optInt("payType");
            this.payStatus = payInfo.optInt("payStatus");
        }
        JSONArray jsonArray = jsonData.optJSONArray("applyFields");
        if(jsonArray != null ){
            int r = jsonArray.length();
            for (int i=0 ; i<r ; i++) {
                // getJSONObject throws JSONException when an entry is not an object, so one bad
                // field fails the whole record.
                applyFieldInfoList.add(new ApplyFieldInfo(jsonArray.getJSONObject(i)));
            }
        }
    }

    /**
     * Only 1 maps to "女"; any other value, including the default 0, reads as "男".
     */
    public String getSex(){
        return sex == 1 ? "女" : "男";
    }
}
