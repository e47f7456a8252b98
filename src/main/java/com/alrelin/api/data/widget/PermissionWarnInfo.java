/*
 * Describes a missing permission for display and opens the matching system screen. gotoSetting
 * builds an Intent from the stored action and starts it only when the action is non-empty and some
 * activity resolves it; otherwise it does nothing.
 */
package com.alrelin.api.data.widget;

import android.content.Context;
import android.content.Intent;

import com.alrelin.utils.StringUtils;

/**
 * 没有权限警告的 info
 */
public class PermissionWarnInfo {
    //权限的图标
    public int permissionIco;
    //权限的名字
    public String permissionName;
    //权限开关的状态 -1 没有权限  0 sharePreference 没有记录 1 有权限
    public int status;

    String action;

    public PermissionWarnInfo(int permissionIco, String permissionName, int status, String action) {
        this.permissionIco = permissionIco;
        this.permissionName = permissionName;
        this.status = status;
        this.action = action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void gotoSetting(Context context) {
        if (StringUtils.notEmpty(action)) {
            Intent mIntent = new Intent(action);
            // Checking resolution first avoids the ActivityNotFoundException that startActivity
            // throws when nothing handles the action.
            if (mIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mIntent);
            }
        }
    }
}
