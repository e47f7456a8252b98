package com.alrelin.api.http.request.upload;

import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：UploadVoiceRequest
 * 描述：上传语音
 */
public class UploadVoiceRequest extends UploadFileBase {

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        // Posts to /upload/audio/chat with no session key in the URL. The voice type of
        // UploadImageRequest uses /upload/ba/audio/chat with _key instead.
        return String.format("%s/upload/audio/chat",AsyncHttpRequest.UPLOAD_HOST);
    }

    /**
     * 方法名称 parseResponse
     * 描述：解析http响应的数据包，由异步HTTP回调
     *
     * @param response HTTP响应的数据包
     * @param json HTTP响应的数据包
     * @throws JSONException
     */
    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // Status 1 is success. Otherwise no data is set on the response.
        int statusCode=json.getInt("status");
        if( statusCode==1 ){
            //成功
            response.setData(new WJUploadInfo(json));
        }
    }

    /**
     * 方法名称 getApiVersion
     * 描述：请求数据的版本
     */
    @Override
    public String getApiVersion() {
        // This request declares API version "20".
        return "20";
    }
}
