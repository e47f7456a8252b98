/*
 * Builds image parts for FileApi and, after upload, appends the local image's dimensions to the
 * returned URL through a Func1 suited to Observable.map.
 */
package com.alrelin.api.rx;

import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.StringUtils;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Func1;

public class FileApiHelper {
    public static MultipartBody.Part wrapImage(String filePath) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(filePath));
        return MultipartBody.Part.createFormData("file", FileUtils.getFileName(filePath), body);
    }

    public static Func1<String, String> addImageSize(final String originPath) {
        return new Func1<String, String>() {
            @Override
            public String call(String url) {
                if (StringUtils.isEmpty(originPath)) {
                    return url;
                }

                File file = new File(originPath);
                // 原图文件不存在
                if (!file.exists()) {
                    return url;
                }

                int[] size = ImageUtils.getImageSize(originPath);
                // Locale.US keeps the digits ASCII whatever the device locale. For example, url
                // abc with size {640, 480} becomes abc_640x480.jpeg.
                return String.format(Locale.US, "%s_%dx%d.jpeg", url, size[0], size[1]);
            }
        };
    }

}
