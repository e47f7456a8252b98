/*
 * Declares the Retrofit endpoints for payments: insurance orders, coupons and policies, the lists
 * of pending, paid and received orders, activity refund applications and their approval, refund
 * payouts and mall order cancellation. Each method returns an RxJava 1 Observable, and with
 * Retrofit's RxJava call adapter the HTTP request is sent only when that Observable is subscribed.
 * The unpay id is the shared key across calls. getInsurancePayInfo, getInsurancePayRequest and
 * getInsurancePayResult all take unpay_id, and so do getRefundPayDetail, getPayRefundRequest and
 * getPayRefundCheck. getRefundCheck emits a Long read under the unPayID key.
 */
package com.alrelin.api.rx;

import com.google.gson.JsonObject;
import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.api.data.pay.PayRefundResultInfo;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.api.data.pay.RefundApplyInfo;
import com.alrelin.api.data.pay.RefundPayDetailInfo;
import com.alrelin.api.data.pay.ShoukuanInfo;
import com.alrelin.api.data.pay.YifuInfo;
import com.alrelin.api.rx.converter.PayRequestInfoConverter;
import com.alrelin.api.rx.converter.RefundPayDetailInfoConverter;
import com.alrelin.base.http.Convert;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.http.MapJson;
import com.alrelin.ui.pay.coupon.InsuranceCouponInfo;
import com.alrelin.ui.pay.insurance.InsurancePayInfo;
import com.alrelin.ui.pay.insurance.InsurancePayResultInfo;
import com.alrelin.ui.pay.insurance.MyInsuranceInfo;
import com.alrelin.ui.pay.payorder.ApplyRefundDetailInfo;
import com.alrelin.ui.pay.payorder.RefundDetailInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayApi {

    /**
     * Cancels through a GET that carries the id as the unpay_id query parameter, and the response
     * is emitted as a String. The MapJson annotation here names no map key, whereas most other
     * methods in this interface give one.
     */
    @MapJson
    @GET("/ba/money/insurance/order/cancel")
    Observable<String> cancelMallInsuranceOrder(@Query("unpay_id") long unPayId);


    //获取保险的付费协议地址
    @MapJson(map = "result")
    @GET("/ba/insurance/policy/doc")
    Observable<String> getInsuranceAddress(@Query("policyID") String policyID);
    //取消保险
    @GET("/ba/insurance/cancelPolicy")
    Observable<JsonObject> cancelInsurance(@Query("policyID") String policyID);

    //获取我的保险信息
    @MapJson(map = "insuranceList")
    @GET("/ba/insurance/myInsurance")
    Observable<HttpPageResult<List<MyInsuranceInfo>>> getMyInsuranceInfo(@Query("act_id") long act_id,
                                                                         @Query("start") String start, @Query("count") int count);

    /**
     * 检测保险商家是否接单
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/insurance/is/business/hours")
    Observable<Boolean> checkInsurance(@Query("actId") long actId, @Query("productID") long productID);

    /**
     * 取消已下单保险订单
     * @param actId
     * @return
     */
    @GET("/ba/money/insurance/buy/invalid")
    Observable<JsonObject> cancelInsuranceUnPayOrder(@Query("act_id") long actId);

    /**
     * 获取保险代优惠券列表列表
     *
     * @return
     */
    @MapJson(map = "coupons")
    @GET("/ba/money/coupon/list")
    Observable<HttpPageResult<List<InsuranceCouponInfo>>> getInsuranceCoupon(
            @Query("coupon_type") int couponType,//优惠券类型
            @Query("coupon_status") int couponStatus,//优惠券状态
            @Query("start") String start,
            @Query("count") int count
    );

    /**
     * 获取保险代付详情
     * @param unpayId
     * @return
     */
    @MapJson(map = "unpay")
    @GET("/ba/money/insurance/unpay/detail")
    Observable<InsurancePayInfo> getInsurancePayInfo(@Query("unpay_id")long unpayId);

    /**
     * 请求保险支付

     * @param type          支付类型
     *                                       支付待发货订单 1：输入密码(用户钱包付款)，2，余额
     *                                       退款 1，余额
     * @return
     */
    @Convert(PayRequestInfoConverter.class)
    @FormUrlEncoded
    @POST("/ba/money/insurance/pay")
    Observable<PayRequestInfo> getInsurancePayRequest(@Query("unpay_id") long unpayId, @Query("app_type") int appType,
                                             @Query("type") int type, @Query("wallet_money") long wallet, @Query("pay_money") long pay,
                                              @Query("coupon_money") long couponMoney,@Field("coupon_ids") String couponids);

    /**
     * 请求准备活动保险支付结果
     *
     * @return
     */
    @MapJson(map = "result")
    @GET("/ba/money/insurance/pay/check")
    Observable<InsurancePayResultInfo> getInsurancePayResult(@Query("unpay_id") long unpayId);

    /**
     * 获取待发货订单
     *
     * @return
     */
    @MapJson(map = "unpays")
    @GET("/ba/money/order/unpay/list")
    Observable<HttpPageResult<List<DaifuInfo>>> getDaifuOrder();

    /**
     * 查询已付款订单
     *
     * @return
     */
    @MapJson(map = "orderForms")
    @GET("/ba/money/order/form/list")
    Observable<HttpPageResult<List<YifuInfo>>> getYifuOrder(@Query("start") String start, @Query("count") int count);

    /**
     * 查询已收款订单
     *
     * @return
     */

    @MapJson(map = "activities")
    @GET("/ba/money/order/proceeds/list")
    Observable<HttpPageResult<List<ShoukuanInfo>>> getShoukuanOrder(@Query("start") String start, @Query("count") int count);

    /**
     * 获取活动退款申请列表
     *
     * @return
     */
    @MapJson(map = "applyCacnels")
    @GET("/ba/activity/apply/cancel/list")
    Observable<List<RefundApplyInfo>> getRefundList();

    /**
     * 活动退款申请审批
     *
     * @return unPayID退款记录ID, 0成功
     */
    @MapJson(map = "unPayID")
    @FormUrlEncoded
    @POST("/ba/activity/apply/cancel/check")
    Observable<Long> getRefundCheck(@Query("applyIDs") String applyIDs
            , @Query("check") int check//1同意，2拒绝
            , @Field("remark") String remark);

    /**
     * 获取退款支付订单退款详情
     *
     * @param unpayId
     * @return
     */
    @GET("/ba/money/order/refund/detail")
    @Convert(RefundPayDetailInfoConverter.class)
    Observable<RefundPayDetailInfo> getRefundPayDetail(@Query("unpay_id") long unpayId);

    /**
     * 退款代付
     * 用于用户提交退款代付，参数中包含退款到钱包和原路返回的金额
     *
     * @param unpayId
     * @param type          支付类型
     *                                       支付待发货订单 1：输入密码(用户钱包付款)，2，余额
     *                                       退款 1，余额
     * @param walletMoney   退款到钱包的金额
     * @param originalMoney 原路返回的金额
     * @return
     */
    @Convert(PayRequestInfoConverter.class)
    @GET("/ba/money/refund")
    Observable<PayRequestInfo> getPayRefundRequest(@Query("unpay_id") long unpayId, @Query("app_type") int appType,
                                                   @Query("type") int type, @Query("wallet_money") int walletMoney, @Query("pay_money") int originalMoney);

    /**
     * 检查退款消息
     * 支付代付，重试或取消退款后调用
     *
     * @param unpayId
     * @return
     */
    @GET("/ba/money/order/refund/check")
    Observable<PayRefundResultInfo> getPayRefundCheck(@Query("unpay_id") long unpayId);

    /**
     * 退款申请消息详情
     *
     * @param orderId
     * @return
     */
    @MapJson(map = "refund")
    @GET("/ba/money/apply/refund/detail")
    Observable<RefundDetailInfo> getRefundDetail(@Query("order_id") long orderId);

    /**
     * 活动报名时申请退款
     *
     * @param payId
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/money/refund/apply")
    Observable<HttpResult> applyRefundOrCancleApply(@Query("apply_id") long applyId, @Query("order_id") long payId, @Field("reason") String reason);

    /**
     * 活动报名时退款或取消报名详情
     * @param payId
     * @return
     */
    @MapJson(map = "detail")
    @POST("/ba/money/refund/apply/detail")
    Observable<ApplyRefundDetailInfo> applyRefundOrCancleApplyDetail(@Query("apply_id") long applyId, @Query("order_id") long payId);

    /**
     * 商城交易取消
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("/ba/money/order/unpay/cancel")
    Observable<HttpResult> cancleOrder(@Query("unpay_id") long orderId
            , @Query("type") int type//1：买家取消，2若买家为钱包交易则需要填写该字段
            , @Field("reason") String reason);

}
