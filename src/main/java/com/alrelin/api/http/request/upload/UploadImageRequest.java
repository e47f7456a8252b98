/*
 * Uploads an image, voice clip or album picture to one of six endpoints chosen by the type given
 * to the constructor. On success it wraps the reply in WJUploadInfo. If the local file was not a
 * .txt and still exists, it appends the image's measured size to the returned URL.
 */
package com.alrelin.api.http.request.upload;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.StringUtils;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：UploadImageRequest
 * 描述：上传图片
 */
public class UploadImageRequest extends UploadFileBase {

    public static final int UPLOAD_AVATAR_IMAGE = 0;
    public static final int UPLOAD_CHAT_IMAGE = 1;
    public static final int UPLOAD_ACTIVITY_IMAGE = 2;
    public static final int UPLOAD_COMMON_IMAGE = 3;
    public static final int UPLOAD_VOICE = 4;
    public static final int UPLOAD_ALBUM = 5;

    /**
     * Any value other than the six constants, including the default -1, makes getRequestURL return
     * an empty string.
     */
    private int type=-1;

    public UploadImageRequest(int type){
        this.type=type;
    }

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        switch (type){
            case UPLOAD_AVATAR_IMAGE:
                // Only the avatar address carries no _key query parameter, but the base class
                // still sends the key as a multipart part.
                return String.format("%s/upload/ba/image/avatar", UPLOAD_HOST);
            case UPLOAD_CHAT_IMAGE:
                return String.format("%s/upload/ba/image/chat?_key=%s", UPLOAD_HOST, WJSession.sharedWJSession().getKey());
            case UPLOAD_ACTIVITY_IMAGE:
                return String.format("%s/upload/ba/image/activity?_key=%s", UPLOAD_HOST, WJSession.sharedWJSession().getKey());
            case UPLOAD_COMMON_IMAGE:
                return String.format("%s/upload/ba/image/common?_key=%s", UPLOAD_HOST, WJSession.sharedWJSession().getKey());
            case UPLOAD_VOICE:
                return String.format("%s/upload/ba/audio/chat?_key=%s", UPLOAD_HOST, WJSession.sharedWJSession().getKey());
            case UPLOAD_ALBUM:
                return String.format("%s/upload/ba/image/album?_key=%s", UPLOAD_HOST, WJSession.sharedWJSession().getKey());
            default:
                return "";
        }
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
        // The status comes from the JSON body, and any value other than 1 leaves the response data
        // unset.
        int statusCode=json.getInt("status");
        if( statusCode==1 ){
            //成功
            WJUploadInfo uploadInfo=new WJUploadInfo(json);
            response.setData(uploadInfo);
            String path= getFilename();
            // An empty path or a .txt path keeps the server URL unchanged, and a file missing on
            // disk returns early with the URL also unchanged.
            if(!StringUtils.isEmpty(path) && !path.endsWith(".txt")) {
                File image = new File(path);
                if (!image.exists()) {
                    return;
                }
                int[] result = ImageUtils.getImageSize(path);
                // The first two size values are appended, so URL "u" with 640 and 480 becomes
                // "u_640x480.jpeg"; Locale.US keeps the digits ASCII.
                String url = String.format(Locale.US,"%s_%dx%d.jpeg",uploadInfo.getUrl(),result[0],result[1]);
                uploadInfo.setUrl(url);
            }
        }
    }

}
