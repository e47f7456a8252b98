package com.alrelin.utils;

import java.util.Collection;

/**
 * 集合判断
 */
public class CollectionUtils {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
