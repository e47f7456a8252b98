/*
 * Plain data for one cell of the face panel: TYPE_EMOJI items use resId and text, and TYPE_GIF
 * items use the name, URL, path and package fields that FacePanelData fills.
 */
package com.alrelin.widget.emoInput;

public class FaceItem {
    public static enum FACE_TYPE {TYPE_EMOJI, TYPE_GIF}

    public FACE_TYPE faceType;
    public int resId = 0;
    public String text = "";

    public String name;

    /* 以下定义 动态表情 为属性*/
    public String face_name = "";   // 动态表情名称
    public String thumburl = "";   // 表情缩略图url
    public String face_url = "";   // 表情 动态图（GIF）url
    public String gif;
    public String gif_path;
    public String thumb_path;
    public String package_id;      // 表情包id
    public String package_name;    // 表情包名称
    public String package_icon;    // 表情包图标url
}
