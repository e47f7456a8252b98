/*
 * Carries share settings and maps shareType to a popup dialog type: 3 gives 0, 4 and 5 give 2, 8
 * gives 8, and every other value gives 4.
 */
package com.alrelin.api.data.web;

public class ShareInfo {

    public long shareActId; //分享活动的id

    public int shareType;   //分享的类型

    public boolean isShow; //是否显示分享按钮

    public String shareTitle;   //分享标题

    public String shareDesc;    //分享描述

    public String shareThumb;   //分享图片

    public String shareUrl;     //分享url

    public String shareUrlApp;  //分享url内地址

    public int getPopupShareDialogType() {
        switch (shareType) {
            case 3:
                return 0;

            case 5:
            case 4:
                return 2;

            case 8:
                return 8;

            default:
                return 4;
        }
    }
}
