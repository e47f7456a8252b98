package com.alrelin.utils.klog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志: KLog.d(msg) 用调用者的类名作标签; KLog.d(tag, msg...) 把各个参数连起来; 异常输出其堆栈.
 * IS_SHOW_LOG 为 false 时什么都不输出.
 */
public class KLog {

	public static boolean IS_SHOW_LOG = true;

	private static final String DEFAULT_TAG = "KLog";
	private static final int JSON_INDENT = 4;

	public static void init(boolean isShowLog) {
		IS_SHOW_LOG = isShowLog;
	}

	public static void v(Object msg) {
		if (IS_SHOW_LOG) {
			print(Log.VERBOSE, callerTag(), msg);
		}
	}

	public static void v(String tag, Object... msgs) {
		print(Log.VERBOSE, tag, join(msgs));
	}

	public static void d(Object msg) {
		if (IS_SHOW_LOG) {
			print(Log.DEBUG, callerTag(), msg);
		}
	}

	public static void d(String tag, Object... msgs) {
		print(Log.DEBUG, tag, join(msgs));
	}

	public static void i(Object msg) {
		if (IS_SHOW_LOG) {
			print(Log.INFO, callerTag(), msg);
		}
	}

	public static void i(String tag, Object... msgs) {
		print(Log.INFO, tag, join(msgs));
	}

	public static void w(Object msg) {
		if (IS_SHOW_LOG) {
			print(Log.WARN, callerTag(), msg);
		}
	}

	public static void w(String tag, Object... msgs) {
		print(Log.WARN, tag, join(msgs));
	}

	public static void e(Object msg) {
		if (IS_SHOW_LOG) {
			print(Log.ERROR, callerTag(), msg);
		}
	}

	public static void e(String tag, Object... msgs) {
		print(Log.ERROR, tag, join(msgs));
	}

	public static void json(String json) {
		if (IS_SHOW_LOG) {
			json(callerTag(), json);
		}
	}

	/**
	 * Prints a JSON object or array indented; other text as it is.
	 */
	public static void json(String tag, String json) {
		if (!IS_SHOW_LOG) {
			return;
		}
		String text = json;
		if (json != null) {
			String trimmed = json.trim();
			try {
				if (trimmed.startsWith("{")) {
					text = new JSONObject(trimmed).toString(JSON_INDENT);
				} else if (trimmed.startsWith("[")) {
					text = new JSONArray(trimmed).toString(JSON_INDENT);
				}
			} catch (JSONException e) {
				text = json;
			}
		}
		print(Log.DEBUG, tag, text);
	}

	private static Object join(Object... msgs) {
		if (msgs == null) {
			return null;
		}
		if (msgs.length == 1) {
			return msgs[0];
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < msgs.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(toText(msgs[i]));
		}
		return sb.toString();
	}

	private static String toText(Object msg) {
		if (msg instanceof Throwable) {
			return Log.getStackTraceString((Throwable) msg);
		}
		return String.valueOf(msg);
	}

	private static void print(int priority, String tag, Object msg) {
		if (!IS_SHOW_LOG) {
			return;
		}
		Log.println(priority, tag == null ? DEFAULT_TAG : tag, toText(msg));
	}

	/**
	 * The simple name of the class that called KLog.
	 */
	private static String callerTag() {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		for (StackTraceElement element : stack) {
			String className = element.getClassName();
			if (!className.equals(KLog.class.getName())) {
				String simple = className.substring(className.lastIndexOf('.') + 1);
				int inner = simple.indexOf('$');
				return inner > 0 ? simple.substring(0, inner) : simple;
			}
		}
		return DEFAULT_TAG;
	}
}
