/*
 * Parses a trade's detail JSON according to a trade type passed in by the caller. An optional
 * "activity" block fills the title, times, id and URL. Types 4 and 2 build a refund order and type
 * 3 a collection order. Type 1 builds one payment order per element of "orderForms". Types 5, 12,
 * 10/11 and 7/8 map one object through Gson into the matching field and add a bare BaseOrderInfo,
 * so orderInfos still has one entry. Any other type leaves orderInfos empty.
 */
package com.alrelin.api.data.pay;

import com.alrelin.api.utils.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradeDetailInfo {
    public long endTime;//活动结束时间
    public long beginTime;//活动开始时间
    public String title ;
    public int activityID;
    public String detailUrl;
    public int tradeType;//	交易类型:
    /**
     * Holds one entry for most types, one per array element for type 1, and none for types not
     * handled.
     */
    public ArrayList<BaseOrderInfo>orderInfos = new ArrayList<>();
    public WithDrawInfo withDrawinfo;
    public OfficalActRefundInfo officalActRefundInfo;
    public ClubMoneyInfo clubMoneyInfo;//数据不同，公用
    public ProxyTradeInfo proxyTradeInfo;//数据不同，公用
    /**
     * Filled only for type 13, by TradeRecordInfo, which uses the no-arg constructor below.
     */
    public List<Map<String, String>> descMap;	//账户余额交易记录
    public TradeDetailInfo() {
    }

    public TradeDetailInfo(JSONObject jsonObject,int type ) {
        tradeType = type;
        // Without the "activity" key, these fields keep their defaults: null strings and 0
        // numbers.
        if(jsonObject.has("activity")){
            JSONObject activityObject = jsonObject.optJSONObject("activity");
            this.title = activityObject.optString("title");
            this.beginTime = activityObject.optLong("beginTime");
            this.endTime = activityObject.optLong("endTime");
            this.activityID = activityObject.optInt("activityID");
            this.detailUrl = activityObject.optString("detailUrl");
        }
        if (tradeType == 4 || tradeType == 2) {
            JSONObject object = jsonObject.optJSONObject("orderForm");
            TuiKuanOrderInfo orderInfo = new TuiKuanOrderInfo(object);
            orderInfos.add(orderInfo);
        } else if (tradeType == 3) {
            JSONObject object = jsonObject.optJSONObject("orderForm");
            ShouKuanOrderInfo orderInfo = new ShouKuanOrderInfo(object);
            orderInfos.add(orderInfo);
        } else if (tradeType == 1) {
            // Order is kept, so orderInfos matches the server array position by position.
            JSONArray array = jsonObject.optJSONArray("orderForms");
            for (int i = 0;i < array.length();i++){
                JSONObject object = array.optJSONObject(i);
                FuKuanOrderInfo orderInfo = new FuKuanOrderInfo(object);
                orderInfos.add(orderInfo);
            }
        } else if(tradeType == 5){
            JSONObject object = jsonObject.optJSONObject("withdrawInfo");
            // The object is turned back into JSON text so the shared Gson helper can map it onto
            // WithDrawInfo.
            withDrawinfo = JSON.toObject(object.toString(),WithDrawInfo.class);
            BaseOrderInfo orderInfo = new BaseOrderInfo();
            orderInfos.add(orderInfo);
        }else if (tradeType == 12){
            JSONObject object = jsonObject.optJSONObject("orderInfo");
            officalActRefundInfo = JSON.toObject(object.toString(), OfficalActRefundInfo.class);
            BaseOrderInfo orderInfo = new BaseOrderInfo();
            orderInfos.add(orderInfo);
        } else if (tradeType == 10||tradeType == 11){
            JSONObject object = jsonObject.optJSONObject("orderInfo");
            clubMoneyInfo = JSON.toObject(object.toString(), ClubMoneyInfo.class);
            BaseOrderInfo orderInfo = new BaseOrderInfo();
            orderInfos.add(orderInfo);
        } else if (tradeType == 7||tradeType == 8){
            JSONObject object = jsonObject.optJSONObject("orderInfo");
            proxyTradeInfo = JSON.toObject(object.toString(), ProxyTradeInfo.class);
            BaseOrderInfo orderInfo = new BaseOrderInfo();
            orderInfos.add(orderInfo);
        }
    }
}
