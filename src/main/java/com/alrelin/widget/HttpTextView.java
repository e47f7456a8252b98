package com.alrelin.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

/**
 * Emoji text view that turns web addresses in its text into tappable links.
 */
public class HttpTextView extends EmojiTextView {

    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        if (Linkify.addLinks(spannable, Linkify.WEB_URLS)
                || spannable.getSpans(0, spannable.length(), URLSpan.class).length > 0) {
            if (!(getMovementMethod() instanceof LinkMovementMethod)) {
                setMovementMethod(LinkMovementMethod.getInstance());
            }
            super.setText(spannable, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
