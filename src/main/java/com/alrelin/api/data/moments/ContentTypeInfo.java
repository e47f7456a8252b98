/*
 * Pairs a content type value with the content object.
 */
package com.alrelin.api.data.moments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentTypeInfo implements Serializable {

    public int ctype;
    //内容信息
    @SerializedName("cContent")
    public ContentInfo contentInfo;
}
