package com.alrelin.widget.emoInput;

import org.json.JSONObject;

/**
 * 表情包说明：文字、文字颜色和说明图标。缺少的键读为空串。
 */
public class FaceDescInfo {
    private String content;
    private String color;
    private String img;

    public FaceDescInfo(JSONObject json) {
        content = json.optString("content");
        color = json.optString("color");
        img = json.optString("img");
    }

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }
}
