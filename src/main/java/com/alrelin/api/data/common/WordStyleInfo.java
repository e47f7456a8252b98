/*
 * Describes a text style made of bold, large size and an ARGB color, defaulting to plain opaque
 * black. It also holds the key names and normal and large font sizes that go with these styles.
 */
package com.alrelin.api.data.common;

public class WordStyleInfo {
	/**
	 * 加粗
	 */
	public boolean isBold = false;
	/**
	 * 字号大
	 */
	public boolean isLarge = false;
	/**
	 * 颜色值，默认为黑色
	 */
	public int color = DEFAULT_COLOR;

	//图片标识
	public static final String IMAGE_TAG = "[img]";

	/** 默认颜色 */
	public static final int DEFAULT_COLOR = 0xFF000000;

	public static final String KEY_TYPE = "type";
	public static final String KEY_VAULE = "value";
	public static final String KEY_BOLD = "bold";
	public static final String KEY_COLOR = "color";
	public static final String KEY_SIZE = "size";

	/**
	 * Lists the style keys; KEY_VAULE is not among them.
	 */
	public static final String[] KEYS_STYLES = { KEY_TYPE, KEY_BOLD,
			KEY_COLOR, KEY_SIZE };

	public static final int DEFAULT_FONT_SIZE_NORMAL = 16;
	public static final int DEFAULT_FONT_SIZE_LARGE = 23;

}
