package com.alrelin.widget.emoInput;

import org.json.JSONObject;

/**
 * 表情包链接信息（/face/linkinfo 的应答）
 */
public class FacePackageInfo {
    private String packageID;
    private String name;
    private String icon;
    private String url;

    public FacePackageInfo(JSONObject json) {
        packageID = json.optString("packageID");
        name = json.optString("name");
        icon = json.optString("icon");
        url = json.optString("url");
    }

    public String getPackageID() {
        return packageID;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
