/*
 * Holds one positioned watermark item, either text or image. The meaning of its origin code
 * depends on type. Gson maps the JSON keys dataOrigin, font and color onto origin, fontSize and
 * fontColor.
 */
package com.alrelin.api.data.watermark;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WaterMarkDetail implements Serializable{
	public static final int TYPE_TEXT = 1;//文字
	public static final int TYPE_IMAGE = 2;//图片

	public int type;
	@SerializedName("dataOrigin")
	public int origin;//1二维码,2网络图片，
	public String data;
	public double x;
	public double y;
	public String align;
	@SerializedName("font")
	public int fontSize;
	@SerializedName("color")
	public String fontColor;
	public double width;
	public double height;

	//////////////////////////////////////////////////////////

	public static final int ORIGIN_IMAGE_QRCODE = 1;//二维码

	public static final int ORIGIN_IMAGE_NET = 2;//网络图片

	//////////////////////////////////////////////////////////

	public static final int ORIGIN_TEXT_TEXT = 1;//文字

	/**
	 * The text origin codes reuse 1 and 2 from the image set, so origin can only be read together
	 * with type.
	 */
	public static final int ORIGIN_TEXT_SPORT = 2;//运动类型

	public static final int ORIGIN_TEXT_LOCATION = 3;//定位


	/**
	 * True only for the two known kinds; any other value returns false, including 0 when the field
	 * was absent.
	 */
	public boolean compatible() {
		return type == TYPE_TEXT || type == TYPE_IMAGE;
	}

	@Override
	public String toString() {
		return "WaterMarkDetail{" +
				"type=" + type +
				", origin=" + origin +
				", data='" + data + '\'' +
				", x=" + x +
				", y=" + y +
				", align='" + align + '\'' +
				", fontSize=" + fontSize +
				", fontColor='" + fontColor + '\'' +
				", width=" + width +
				", height=" + height +
				'}';
	}
}
