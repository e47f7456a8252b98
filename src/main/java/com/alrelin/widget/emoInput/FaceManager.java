/*
 * Lazily created single instance that pairs two text parsers. It exposes the expression parser's
 * tag list and tag lookup, and runs both parsers over text to produce a Spannable.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.List;

/**
 * Singleton pattern
 *
 */
public class FaceManager {
	private static FaceManager faceManager;
	private ExpressionParser expressCode;
	private EmojiCodeParser emojiCode;

	public static FaceManager getInstance() {
		if (faceManager == null) {
			faceManager = new FaceManager();
		}
		return faceManager;
	}

	private FaceManager() {
		expressCode = new ExpressionParser();
		emojiCode = new EmojiCodeParser();
	}

	public int tagToResId(String tagStr) {
		return expressCode.tagToResId(tagStr);
	}

	public List<String> getTags() {
		return expressCode.getTags();
	}

	public Spannable parseText(Context context, String src, int textSize) {
		// Both parsers mark the same SpannableString, emoji codes first and expression tags
		// second, and the caller gets that one object back.
		SpannableString spannable = new SpannableString(src);

		emojiCode.parseText(context, spannable, src, textSize);
		expressCode.parseText(context, spannable, src, textSize);

		return spannable;
	}

	public Spannable parseText(Context context, CharSequence src, int textSize) {
		SpannableString spannable = new SpannableString(src);

		// Same steps as the String overload, for input that may already carry spans.
		emojiCode.parseText(context, spannable, src, textSize);

		expressCode.parseText(context, spannable, src, textSize);

		return spannable;
	}
}
