/*
 * Serializable holder for a red packet's link, title, cover and ID.
 */
package com.alrelin.ui.moments;

import java.io.Serializable;

public class RedPacketInfo implements Serializable{

    public String detailUrl;
    public String title;
    public String cover;
    public long redPacketID;

}
