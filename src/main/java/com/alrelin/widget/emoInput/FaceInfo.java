/*
 * Holds one sticker package entry from the face shop list. The constructor fills it from a
 * JSONObject, and the list adapter reads it to build each row.
 */
package com.alrelin.widget.emoInput;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表情包item
 */
public class FaceInfo {
    /**
     * Each string field reads as an empty string, not null, when its key is missing, because the
     * constructor uses optString.
     */
    private String packageID;
    private String name;
    private String icon;
    private String img;
    private String url;
    /**
     * Null when the JSON has no illustration key.
     */
    private FaceDescInfo illustration;
    /**
     * FaceListAdapter treats 1 as already added, which leads to an install button or status logo
     * rather than a download button; a missing key reads as 0.
     */
    private int isAdded;
    private int level;
    private String buttonText;
    private String tips;
    /**
     * Only the value 1 makes FaceListAdapter show the download button for a package not yet added.
     */
    private int isAllowDownload;
    private int newflag;//是否显示"new"表情包 1显示 0不显示

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Only the illustration step can throw: getJSONObject fails when that key holds something
     * other than a JSON object, while every opt call falls back to "" or 0.
     */
    public FaceInfo(JSONObject json) throws JSONException {
        packageID = json.optString("packageID");
        name = json.optString("name");
        icon = json.optString("icon");
        img = json.optString("img");
        url = json.optString("url");
        buttonText = json.optString("buttonText");
        tips = json.optString("tips");
        isAdded = json.optInt("isAdded");
        level = json.optInt("level");
        isAllowDownload = json.optInt("isAllowDownload");
        newflag = json.optInt("newflag");

        if (json.has("illustration")) {
            illustration = new FaceDescInfo(json.getJSONObject("illustration"));
        }
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public FaceDescInfo getIllustration() {
        return illustration;
    }

    public void setIllustration(FaceDescInfo illustration) {
        this.illustration = illustration;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getIsAllowDownload() {
        return isAllowDownload;
    }

    public void setIsAllowDownload(int isAllowDownload) {
        this.isAllowDownload = isAllowDownload;
    }

    public int getNewflag() {
        return newflag;
    }

    public void setNewflag(int newflag) {
        this.newflag = newflag;
    }

}
