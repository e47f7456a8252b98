/*
 * Describes one item placed on an invitation template: its type code (TEXT, CIRCLE_IMAGE, QRCODE
 * or IMAGE), its text, its position, size and font values, and its colour.
 */
package com.alrelin.ui.act.invitation;

public class InvitationContent {
    /**
     * 文字内容
     */
    public static int TEXT = 1;
    /**
     * 圆形图片
     */
    public static int CIRCLE_IMAGE = 2;
    /**
     * 二维码
     */
    public static int QRCODE = 3;
    /**
     * 图片
     */
    public static int IMAGE = 4;

    /**
     * 内容类型
     */
    public int type;

    public String text;
    public double x;
    public double y;
    public double width;
    public double height;
    public int fontSize;
    public int fontType;
    public String color;
}
