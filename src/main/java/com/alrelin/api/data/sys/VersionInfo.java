/*
 * Holds update details parsed from a JSON object and works out whether an update exists and where
 * its package file goes. hasNewVersion checks the parsed version string, and getApkDir with
 * getApkName give the cache directory and file name for the download.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {

    private String newVersion;		// 新版本号
    private int updateType;			// 更新类型
    private String address;			// 更新地址
    private String message;			// 更新描述
    public  String md5;				// apk MD5校验信息

    // local parm
    public String localSavePath;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public VersionInfo() {
    }

    /**
     * A null object leaves every field at its Java default; otherwise missing string keys become
     * empty strings and a missing updateType becomes 0.
     */
    public VersionInfo(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        this.address = data.optString("address");
        this.message = data.optString("message");
        this.newVersion = data.optString("newVersion");
        this.updateType = data.optInt("updateType");
        this.md5 = data.optString("md5", "");
    }

    public boolean hasNewVersion() {
        // Uses exact string equality against a fixed literal, not an ordering, so any other
        // non-null value counts as new, whether higher or lower.
        if (this.newVersion != null && !this.newVersion.equals("3.6.1")) {
            return true;
        } else {
            return false;
        }
    }

    /** 获取默认APKDirectory */
    public String getApkDir() {
        return FileUtils.getFileCachePath();
    }

    /** 获取默认apkname */
    public String getApkName() {
        // Joins the prefix, the version and the extension; a null version puts the text null into
        // the name.
        return "SuperClub_" + getNewVersion() + ".apk";
    }
}
