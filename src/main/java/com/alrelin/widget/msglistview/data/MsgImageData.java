/*
 * Image message payload; the constructor sets type MSG_IMAGE, and callers fill in the width,
 * height and image URL.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 图片消息
 * 
 */
public class MsgImageData extends MsgBaseData {

    public int width;
    public int height;
    private String ImgUrl;

    public MsgImageData() {
        setType(MsgDataType.MSG_IMAGE);
    }

    public String getImgUrl() {
        return this.ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }
}
