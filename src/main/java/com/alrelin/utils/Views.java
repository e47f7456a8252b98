package com.alrelin.utils;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

/**
 * 各种View的查找， 获取Activity，Fragment或者View的子View
 */
public class Views {

	public static <T> T findViewById(final View root, final int id) {
		return (T)root.findViewById(id);
	}
	
	public static <T> T findViewById(final Activity activity, final int id) {
		return (T)activity.findViewById(id);
	}
	public static <T> T findViewById(final Fragment fragment, final int id) {
		return (T)fragment.getView().findViewById(id);
	}
}
