/*
 * Share message payload carrying a match id, title, detail, link and image, typed MSG_SHARE.
 */
package com.alrelin.widget.msglistview.data;

public class MsgShareData extends MsgBaseData {

    public long matchID;
    public String title;
    public String detail;
    public String url;
    public String image;

    public MsgShareData() {
        setType(MsgDataType.MSG_SHARE);
    }
}
