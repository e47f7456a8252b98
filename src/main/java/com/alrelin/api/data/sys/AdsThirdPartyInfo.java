/*
 * Third-party splash ad parsed by Gson from the short keys al, api, ec and es, with helpers for
 * the cached image path and a validity check.
 */
package com.alrelin.api.data.sys;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.image.library.Md5NameGenerator;

import java.util.List;

/**
 * 第三方广告信息
 */
public class AdsThirdPartyInfo {

    public int stayTime; // 闪屏停留时间
    @SerializedName("al")
    public String adLink;// 闪屏点击跳转链接
    @SerializedName("api")
    public String adImage;// 闪屏展现图片链接
    @SerializedName("ec")
    public List<String> clickLinks;// 闪屏点击上报链接
    @SerializedName("es")
    public List<String> screenLinks;// 闪屏展现上报链接

    /**
     * Returns an empty string rather than a path when no image link is set.
     */
    public String getImageLocalPath() {
        if (StringUtils.notEmpty(adImage)) {
            return FileUtils.getTempPath() + new Md5NameGenerator().generate(adImage);
        } else {
            return "";
        }
    }

    /**
     * True when at least one of the click link or the image link is non-empty.
     */
    public boolean validate() {
        return StringUtils.notEmpty(adLink) || StringUtils.notEmpty(adImage);
    }
}
