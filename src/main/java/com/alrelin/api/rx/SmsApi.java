/*
 * Declares the Retrofit endpoints for the SMS account. These cover reading the account and package
 * list, paging through trade records and activities, buying a package, and paying for and checking
 * that purchase. smsBuy emits a Long read under the unPayID key, and that value is the id that
 * getSmsUnpayDetail, smsPay and smsPayCheck send as their unpay_id form field. Every endpoint here
 * is a POST. Methods that send form fields are marked @FormUrlEncoded, while getSmsAccount and
 * getSmsPackageList take no parameters and send no form body. smsPay uses the same
 * PayRequestInfoConverter as the pay endpoints in PayApi.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.api.data.sms.SmsPackageInfo;
import com.alrelin.api.data.sms.SmsPayDetailInfo;
import com.alrelin.api.rx.converter.PayRequestInfoConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.MapJson;
import com.alrelin.ui.sms.item.SmsActivityInfo;
import com.alrelin.ui.sms.item.SmsPayCheckInfo;
import com.alrelin.ui.sms.item.SmsTradeRecordInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description:短信api
 */
public interface SmsApi {
    /**
     * 获取短信账户
     *
     * @return
     */
    @MapJson(map = "result")
    @POST("/ba/sms/account")
    Observable<JsonObject> getSmsAccount();

    /**
     * 获取短信套餐列表
     *
     * @return
     */
    @MapJson(map = "result")
    @POST("/ba/sms/packageList")
    Observable<HttpPageResult<List<SmsPackageInfo>>> getSmsPackageList();

    /**
     * 获取短信交易记录
     *
     * @return
     */
    @MapJson(map = "list")
    @FormUrlEncoded
    @POST("/ba/sms/sms_trade_record")
    Observable<HttpPageResult<List<SmsTradeRecordInfo>>> getSmsTradeRecord(@Field("start") String start, @Field("count") int count);

    /**
     * Pages through activities using the same start and count form fields as getSmsTradeRecord,
     * with the list read under the list key. A null start is left out of the form body by
     * Retrofit, and count is always sent.
     */
    @MapJson(map = "list")
    @FormUrlEncoded
    @POST("/ba/sms/activity/publish_by_user")
    Observable<HttpPageResult<List<SmsActivityInfo>>> getSmsActivityList(@Field("start") String start, @Field("count") int count);

    /**
     * 购买套餐
     *
     * @param packageId
     * @return
     */
    @MapJson(map = "unPayID")
    @FormUrlEncoded
    @POST("/ba/sms/buy")
    Observable<Long> smsBuy(@Field("packageId") long packageId);

    /**
     * 获取未支付的订单详情
     *
     * @param unpayId
     * @return
     */
    @MapJson(map = "result")
    @FormUrlEncoded
    @POST("/ba/sms/unpay_detail")
    Observable<SmsPayDetailInfo> getSmsUnpayDetail(@Field("unpay_id") long unpayId);

    /**
     * 短信充值
     *
     * @param unpayId
     * @param appType
     * @param type
     * @param payMoney
     * @return
     */
    @Convert(PayRequestInfoConverter.class)
    @FormUrlEncoded
    @POST("/ba/sms/pay")
    Observable<PayRequestInfo> smsPay(@Field("unpay_id") long unpayId, @Field("app_type") int appType,
                                      @Field("type") int type, @Field("pay_money") long payMoney);
    /**
     * 查询短信支付结果
     *
     * @param unpayId
     * @return
     */
    @MapJson(map = "result")
    @FormUrlEncoded
    @POST("/ba/sms/paycheck")
    Observable<SmsPayCheckInfo> smsPayCheck(@Field("unpay_id") long unpayId);
}
