/*
 * Serializable holder for one liked flag, 0 or 1.
 */
package com.alrelin.api.data.widget;

import java.io.Serializable;

public class PopupMoreInfo implements Serializable {
	/**
	 * 喜欢 0 未收藏，1已收藏
	 */
	public int isLike;
}
