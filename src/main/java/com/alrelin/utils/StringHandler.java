package com.alrelin.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;

/**
 * 字符相关辅助类
 */
public class StringHandler {
	
	public static String getString(int id) {
		return WJApplication.getAppContext().getResources().getString(id);
	}

    public static String getString(int id, Object... args) {
        return WJApplication.getAppContext().getString(id, args);
    }

	private static String escape(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}
	/**
	 * 获取"有人召集的信息"提示
	 */
	public static Spanned getRef2(Context context, boolean needNumber, WJUserBaseInfo user, int refCount, String nick, String msg){
		if (StringUtils.isEmpty(nick))
			nick = "";
		StringBuilder builder = new StringBuilder();
		builder.append("<font color=#AF2626>");
		if(user.getUserID() != 0){
			builder.append(context.getResources().getString(R.string.at_all));
			builder.append("</font> ");
			if(StringUtils.notEmpty(msg)){
				builder.append(escape(nick));
				builder.append(":");
				builder.append(escape(msg));
			}
		}else{
			builder.append(context.getResources().getString(R.string.at_all));
			builder.append("</font> ");
			builder.append(escape(msg));
		}
		if (needNumber && refCount > 0) {
			builder.append("[");
			builder.append(refCount);
			builder.append("条]");
		}
		try {
			return Html.fromHtml(builder.toString());
		} catch (Exception e) {
			String str = builder.toString();
			str = str.replace("<font color=#AF2626>", "");
			str = str.replace("</font>", "");
			return new SpannableString(str);
		}
	}

	/**
	 * 获取"有人@你的信息"提示
	 */
	public static Spanned getRef1(Context context, boolean needNumber, WJUserBaseInfo user, int refCount, String nick, String msg) {
		if (StringUtils.isEmpty(nick))
			nick = "";
		StringBuilder builder = new StringBuilder();
		builder.append("<font color=#AF2626>");
		if(user.getUserID() != 0){
			builder.append(context.getResources().getString(R.string.at_me));
			builder.append("</font> ");
			if(StringUtils.notEmpty(msg)){
				builder.append(escape(nick));
				builder.append(":");
				builder.append(escape(msg));
			}
		}else{
			builder.append(context.getResources().getString(R.string.at_me));
			builder.append("</font> ");
			builder.append(escape(msg));
		}
		if (needNumber && refCount > 0) {
			builder.append("[");
			builder.append(refCount);
			builder.append("条]");
		}
		return Html.fromHtml(builder.toString());
	}

	/**
	 * 构造重要消息开头的标签
	 */
	public static Spanned wrapMsgBeginHead(Context context, int msgType, String beginLabel, String msg) {
		String label = beginLabel;
		// 收集信息类消息：固定标签，原标签作为内容
		if (msgType == 3) {
			label = context.getResources().getString(R.string.collecting_info);
			msg = beginLabel;
		}
		return getBeginLabel(context, label, msg);
	}
	

	public static String wrapMsgEndHead(Context context, int msgType, String beginLabel, String msg) {
		String label = beginLabel;
		// 收集信息类消息：固定标签，原标签作为内容
		if (msgType == 3) {
			label = context.getResources().getString(R.string.label_collect_info_end2);
			msg = beginLabel;
		}
		return getEndLabel(context, label, msg);
	}

	private static Spanned getBeginLabel(Context context, String beginLabel, String content) {
		return Html.fromHtml("<font color=#ff7044>[" + escape(beginLabel) + "]</font> " + (StringUtils.isEmpty(content) ? "" : escape(content)));
	}

	private static String getEndLabel(Context context, String endLabel, String content) {
		return "[" + endLabel + "]" + (StringUtils.isEmpty(content) ? "" : content);
	}
	/**
	 * 获取最近消息
	 */
	public static String getRecentMsg(boolean needNumber, int refCount, WJUserBaseInfo user, String msg){
		if (StringUtils.isEmpty(msg))
			return "";
		if(user != null && !StringUtils.isEmpty(user.getNick()) && user.getUserID() != 0){
			if (needNumber && refCount > 0)
				return "[" + refCount + "条]" + user.getMsgNick() + ": " + msg;
			else
				return user.getMsgNick() + ": " + msg;
		}else{
			if (needNumber && refCount > 0)
				return "[" + refCount + "条]" + msg;
			else
				return msg;
		}
	}
	/**
	 * 将米转化为带单位的字符串
	 */
	public static String formatNumber(double input, boolean unitIsMetre) {
		if (unitIsMetre){
			return DateTimeUtils.changeMetreToKm(input);
		}else{
			return DateTimeUtils.changeMetreToKm(input*1000);
		}
	}
}
