/*
 * Builds the detail of one pending payment from a nested JSON response and passes it between
 * Android components as a Parcelable. The JSON constructor reads top-level payment settings, then
 * the unpay object, then its unpayDetailInfo with the activity and sign-up lines, and last turns
 * the order form and coupon arrays into typed lists through Gson type tokens. writeToParcel and
 * the Parcel constructor keep one field order, and the nested ActInsuranceInfo uses the same
 * pattern for each list element.
 */
package com.alrelin.api.data.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.utils.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaifuOrderDetailInfo implements Parcelable{

    /**
     * 待付款id
     */
    public long unpayId;
    /**
     * 代付款类型  1：活动
     */
    public int unpayType;
    /**
     * 应该支付的金额
     */
    public double sumUnpayMoney;
    /**
     * 实际支付金额
     */
    public double sumNeedPayMoney;
    /**
     * 付款状态  1:待付款;2:支付中;3:已付款;4:已退款;5:退款中;6:其他;7:已支付,待退款
     */
    public int payStatus;

    /**
     * 报名基本信息-----begin
     */
    /**
     * 活动id
     */
    public long actId;
    /**
     * 活动详情链接
     */
    public String actDetailUrl;
    /**
     * 活动标题
     */
    public String actName;
    /**
     * 活动开始时间
     */
    public long actBeginTime;
    /**
     * 活动结束时间
     */
    public long actFinishTime;
    /**
     * 支付协议url
     */
    public String payProcotolUrl;

    /**
     * 代付款下单时间
     */
    public long applyExpiredTime;

    /**
     * 怎么支付 1：语音；2：写好的分享链接
     */
    public int howToPay;
    public int voiceAuth;
    /**
     * 代付电话
     */
    public String voicePhone;
    /**
     * 代付备注
     */
    public String voiceInfo;

    public String applyModifyUrl;

    /**
     * 报名基本信息-----end
     */

    /**
     * 报名信息，包括配置的字段以及依次对应的value
     */
    public ArrayList<String> applyInfos = new ArrayList<>();
    /**
     * 报名保险信息列表
     */
    public ArrayList<ActInsuranceInfo> actInsuranceInfos = new ArrayList<>();

    /**
     * 优惠信息列表
     */
    public ArrayList<CouponInfo> couponInfos = new ArrayList<>();


    /**
     * object must be non-null and must contain unpay, its unpayDetailInfo, that object's activity
     * and its applyInfos array, since all of these are dereferenced without a null check; only
     * orderFormInfos and coupons may be absent.
     */
    public DaifuOrderDetailInfo(JSONObject object) {

        this.howToPay = object.optInt("howToPay");

        this.voiceAuth = object.optInt("voiceAuth");
        this.voicePhone = object.optString("voicePhone");
        this.voiceInfo = object.optString("voiceInfo");
        this.payProcotolUrl = object.optString("payProcotolUrl");
        this.applyExpiredTime = object.optLong("applyExpiredTime");

        JSONObject unpay = object.optJSONObject("unpay");
        this.unpayId = unpay.optLong("unpayID");
        this.unpayType = unpay.optInt("unpayType");
        this.payStatus = unpay.optInt("payStatus");
        // Both sums are NaN when their keys are missing, because optDouble is called without a
        // fallback.
        this.sumUnpayMoney = unpay.optDouble("sumUnpayMoney");
        this.sumNeedPayMoney = unpay.optDouble("sumNeedPayMoney");
        // Overwrites the top-level payProcotolUrl read above; when unpay lacks this key, optString
        // stores an empty string instead of keeping the earlier value.
        this.payProcotolUrl = unpay.optString("payProcotolUrl");
        this.applyModifyUrl = unpay.optString("applyModifyUrl");


        JSONObject unpayDetailInfo = unpay.optJSONObject("unpayDetailInfo");
        JSONObject activity = unpayDetailInfo.optJSONObject("activity");
        // Keys differ from field names here: title fills actName, detailUrl fills actDetailUrl,
        // and endTime fills actFinishTime.
        this.actId = activity.optLong("activityID");
        this.actName = activity.optString("title");
        this.actDetailUrl = activity.optString("detailUrl");
        this.actBeginTime = activity.optLong("beginTime");
        this.actFinishTime = activity.optLong("endTime");

        JSONArray applyInfoArray = unpayDetailInfo.optJSONArray("applyInfos");
        // Appends to the list made by the field initialiser, keeping server order; each element
        // goes through optString, so a number is stored as its text.
        for (int i = 0, len = applyInfoArray.length(); i < len; i++) {
            applyInfos.add(applyInfoArray.optString(i));
        }

        JSONArray orderFormInfos = unpayDetailInfo.optJSONArray("orderFormInfos");

        // Without orderFormInfos the initial empty list is kept; otherwise the Gson result
        // replaces it, and the anonymous TypeToken subclass carries the ActInsuranceInfo element
        // type that erasure would drop.
        if (orderFormInfos != null) {
            actInsuranceInfos = JSON.toArrayList(orderFormInfos.toString(),
                    new TypeToken<ArrayList<ActInsuranceInfo>>() {
                    }.getType());
        }

        // Coupons are read from the root object, not from unpay.
        JSONArray coupons = object.optJSONArray("coupons");

        // An empty array is skipped just like a missing one, so couponInfos stays the initial
        // empty list.
        if (coupons != null && coupons.length() > 0) {
            couponInfos = JSON.toArrayList(coupons.toString(),
                    new TypeToken<ArrayList<CouponInfo>>() {
                    }.getType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor reads the same types in the
        // same order, and any mismatch shifts every later value.
        dest.writeLong(this.unpayId);
        dest.writeInt(this.unpayType);
        dest.writeDouble(this.sumUnpayMoney);
        dest.writeDouble(this.sumNeedPayMoney);
        dest.writeInt(this.payStatus);
        dest.writeLong(this.actId);
        dest.writeString(this.actDetailUrl);
        dest.writeString(this.actName);
        dest.writeLong(this.actBeginTime);
        dest.writeLong(this.actFinishTime);
        dest.writeString(this.payProcotolUrl);
        dest.writeLong(this.applyExpiredTime);
        dest.writeInt(this.howToPay);
        dest.writeInt(this.voiceAuth);
        dest.writeString(this.voicePhone);
        dest.writeString(this.voiceInfo);
        dest.writeString(this.applyModifyUrl);

        // Lists go last, strings then coupons then insurance rows; writeTypedList requires
        // CouponInfo and ActInsuranceInfo to be Parcelable.
        dest.writeStringList(this.applyInfos);
        dest.writeTypedList(this.couponInfos);
        dest.writeTypedList(this.actInsuranceInfos);
    }

    /**
     * Rebuilds from a Parcel without any JSON; the lists made by the field initialisers are
     * replaced by the ones read here.
     */
    protected DaifuOrderDetailInfo(Parcel in) {
        this.unpayId = in.readLong();
        this.unpayType = in.readInt();
        this.sumUnpayMoney = in.readDouble();
        this.sumNeedPayMoney = in.readDouble();
        this.payStatus = in.readInt();
        this.actId = in.readLong();
        this.actDetailUrl = in.readString();
        this.actName = in.readString();
        this.actBeginTime = in.readLong();
        this.actFinishTime = in.readLong();
        this.payProcotolUrl = in.readString();
        this.applyExpiredTime = in.readLong();
        this.howToPay = in.readInt();
        this.voiceAuth = in.readInt();
        this.voicePhone = in.readString();
        this.voiceInfo = in.readString();
        this.applyModifyUrl = in.readString();

        this.applyInfos = in.createStringArrayList();
        // Coupons are read before insurance rows to mirror the write order; swapping the two calls
        // would feed one list's bytes to the other CREATOR.
        this.couponInfos = in.createTypedArrayList(CouponInfo.CREATOR);
        this.actInsuranceInfos = in.createTypedArrayList(ActInsuranceInfo.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling.
     */
    public static final Creator<DaifuOrderDetailInfo> CREATOR = new Creator<DaifuOrderDetailInfo>() {
        @Override
        public DaifuOrderDetailInfo createFromParcel(Parcel source) {
            return new DaifuOrderDetailInfo(source);
        }

        @Override
        public DaifuOrderDetailInfo[] newArray(int size) {
            return new DaifuOrderDetailInfo[size];
        }
    };

    /**
     * One sign-up row with ticket and insurance names and prices, filled by Gson from
     * orderFormInfos and parcelled field by field.
     */
    public static class ActInsuranceInfo implements Parcelable {

        public int applyID;
        public String username;
        public String mobile;
        public String ticketName;
        public int ticketPrice;
        public String insuranceName;
        public int insurancePrice;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor below.
            dest.writeInt(this.applyID);
            dest.writeString(this.username);
            dest.writeString(this.mobile);
            dest.writeString(this.ticketName);
            dest.writeInt(this.ticketPrice);
            dest.writeString(this.insuranceName);
            dest.writeInt(this.insurancePrice);
        }

        public ActInsuranceInfo() {
        }

        protected ActInsuranceInfo(Parcel in) {
            this.applyID = in.readInt();
            this.username = in.readString();
            this.mobile = in.readString();
            this.ticketName = in.readString();
            this.ticketPrice = in.readInt();
            this.insuranceName = in.readString();
            this.insurancePrice = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to build each row.
         */
        public static final Creator<ActInsuranceInfo> CREATOR = new Creator<ActInsuranceInfo>() {
            @Override
            public ActInsuranceInfo createFromParcel(Parcel source) {
                return new ActInsuranceInfo(source);
            }

            @Override
            public ActInsuranceInfo[] newArray(int size) {
                return new ActInsuranceInfo[size];
            }
        };
    }
}
