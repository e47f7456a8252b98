/*
 * Builds one trade record from the "tradeRecord" object of a JSON response, copying the summary
 * fields and then parsing the nested "tradeDetailInfo". Type 13 stores that detail as a list of
 * string maps; every other type goes through TradeDetailInfo's type switch. If "tradeRecord" is
 * absent or not an object, every field stays at its default and tradeDetailInfo stays null.
 */
package com.alrelin.api.data.pay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TradeRecordInfo {

    public int tradeID;//	记录ID
    public int tradeType;//	交易类型
    public String tradeTypeName;//	交易类型名称
    public String tradeMoney;//	交易金额 
    public long createTime;//	交易时间 
    public String title;//	融云推送标题
    public String detail;//	融云推送详情 
    public String url	;//融云推送跳转url
    public String balance;//	余额
    public TradeDetailInfo tradeDetailInfo;
    public TradeRecordInfo(JSONObject jsonObject) {
        JSONObject object = jsonObject.optJSONObject("tradeRecord");
        if (object != null) {
            this.tradeID = object.optInt("tradeID");
            this.tradeType = object.optInt("tradeType");
            this.tradeTypeName = object.optString("tradeTypeName");
            this.tradeMoney = object.optString("tradeMoney");
            this.createTime = object.optLong("createTime");
            this.title = object.optString("title");
            this.detail = object.optString("detail");
            this.url = object.optString("url");
            this.balance = object.optString("balance");
            // 13: 账户余额交易记录
            if (tradeType == 13) {
                // Built by hand with one bare BaseOrderInfo, so orderInfos has a single entry, as
                // it does for most other types.
                tradeDetailInfo = new TradeDetailInfo();
                tradeDetailInfo.tradeType = 13;
                tradeDetailInfo.orderInfos = new ArrayList<>();
                tradeDetailInfo.orderInfos.add( new BaseOrderInfo());
                // The anonymous TypeToken subclass keeps the generic List<Map<String,String>>
                // type, which erasure would otherwise lose before Gson sees it.
                Type type= new TypeToken<List<Map<String,String>>>(){}.getType();
                Gson gson = new Gson();
                // opt returns the raw value, and its toString gives JSON text that Gson parses
                // into one map per array element.
                List<Map<String,String>> descMap = gson.fromJson(object.opt("tradeDetailInfo").toString(), type);
                tradeDetailInfo.descMap = descMap;
            } else {
                JSONObject detailObject = object.optJSONObject("tradeDetailInfo");
                tradeDetailInfo = new TradeDetailInfo(detailObject, tradeType);
            }
        }
    }
}
