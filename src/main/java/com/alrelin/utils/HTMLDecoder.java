package com.alrelin.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * HTML 字符实体解码: 命名实体 (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos; &amp;nbsp;) 与
 * 数字实体 (&amp;#39; &amp;#x4E2D;). 标签不动, 不认识的实体原样保留.
 */
public class HTMLDecoder {

	private static final Map<String, String> ENTITIES = new HashMap<String, String>();

	static {
		ENTITIES.put("amp", "&");
		ENTITIES.put("lt", "<");
		ENTITIES.put("gt", ">");
		ENTITIES.put("quot", "\"");
		ENTITIES.put("apos", "'");
		ENTITIES.put("nbsp", "\u00A0");
	}

	public static String decode(String html) {
		if (html == null || html.indexOf('&') < 0) {
			return html;
		}
		StringBuilder sb = new StringBuilder(html.length());
		int i = 0;
		while (i < html.length()) {
			char c = html.charAt(i);
			int end = c == '&' ? html.indexOf(';', i) : -1;
			String decoded = end > i + 1 ? entity(html.substring(i + 1, end)) : null;
			if (decoded != null) {
				sb.append(decoded);
				i = end + 1;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}

	private static String entity(String name) {
		if (name.startsWith("#")) {
			try {
				int code = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X')
						? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
				return new String(Character.toChars(code));
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		return ENTITIES.get(name);
	}
}
