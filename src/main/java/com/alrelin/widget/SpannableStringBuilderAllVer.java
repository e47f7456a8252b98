package com.alrelin.widget;

import android.text.SpannableStringBuilder;

/**
 * SpannableStringBuilder with append(text, span, flags) on every API level and append calls that
 * keep this type for chaining.
 */
public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        super(text);
    }

    /**
     * 追加文字并在其上设置 what（如 ClickableSpan）
     */
    public SpannableStringBuilderAllVer appendText(CharSequence text, Object what, int flags) {
        if (text == null) {
            text = "";
        }
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text) {
        super.append(text);
        return this;
    }
}
