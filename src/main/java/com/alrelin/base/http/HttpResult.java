package com.alrelin.base.http;

import com.google.gson.annotations.SerializedName;

/**
 * Description http 返回数据实体
 */


public class HttpResult<T> {

    /**
     * 1 means success. Any other value makes the deserializers throw ApiException.
     */
    public int status;    // 执行结果成功还是失败

    @SerializedName("code")
    public int errorCode;  //错误码
    @SerializedName("msg")
    public String errorMsg;  //错误消息

    public long ts;

    public T data;   //数据
}
