package com.alrelin.api.utils;

import com.google.gson.Gson;
import com.alrelin.utils.klog.KLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson 的 JSON 文本与对象互转
 */
public class JSON {

	private static final Gson gson = new Gson();

	/** 对象转 JSON 文本 */
	public static String toJsonString(Object object) {
		return gson.toJson(object);
	}

	/** JSON 文本转对象, 文本格式错误时抛出 JsonSyntaxException */
	public static <T> T toObject(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/** JSON 文本转对象, 出错时返回 null, 不抛出异常 */
	public static <T> T toObjectNoExp(String json, Class<T> clazz) {
		try {
			return gson.fromJson(json, clazz);
		} catch (Exception e) {
			KLog.e("JSON", e);
			return null;
		}
	}

	/** JSON 数组文本转列表, type 为列表的类型, 如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType() */
	public static <T> ArrayList<T> toArrayList(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
