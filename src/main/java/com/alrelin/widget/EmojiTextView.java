/*
 * TextView whose text setters pass the string through FaceManager.parseText together with the
 * current text size in pixels, so emoji are shown at that size. A null argument is turned into
 * empty text first.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alrelin.widget.emoInput.FaceManager;

/**
 * Description :自定义的TextView ，实现了文本中显示表情的功能 <br>
 */
public class EmojiTextView extends EllipsizingTextView {
    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context) {
        super(context);
    }

    public void setEmojiText(String text) {
        if (text == null)
            text = "";
        super.setText(FaceManager.getInstance().parseText(this.getContext(), text, (int) this.getTextSize()));
    }

    public void setEmojiText(CharSequence text) {
        if (text == null)
            text = "";
        super.setText(FaceManager.getInstance().parseText(this.getContext(), text, (int) this.getTextSize()));
    }

    /**
     * This overloads rather than overrides TextView.setText(CharSequence), so only calls whose
     * argument is typed String come here.
     */
    public void setText(String text) {
        if (text == null)
            text = "";
        super.setText(FaceManager.getInstance().parseText(this.getContext(), text, (int) this.getTextSize()));
    }
}
