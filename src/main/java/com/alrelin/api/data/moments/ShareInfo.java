/*
 * Holds the data for sharing one moment: id, host name, host avatar and content text.
 */
package com.alrelin.api.data.moments;

import java.io.Serializable;

/**
 * 动态分享信息
 */

public class ShareInfo implements Serializable {
    public String content;
    public String hostName;
    public String hostAvatar;
    public long id;

    /**
     * hostAvatar is not a parameter, so it stays null until it is assigned directly.
     */
    public ShareInfo(long id, String hostName, String content) {
        this.id = id;
        this.hostName = hostName;
        this.content = content;
    }

    public ShareInfo() {

    }
}
