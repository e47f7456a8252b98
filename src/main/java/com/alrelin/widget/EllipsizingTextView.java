package com.alrelin.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that ends text cut by maxLines with "…", also for spanned multi-line text where
 * TextView's own ellipsize gives up.
 */
public class EllipsizingTextView extends TextView {

    private static final String ELLIPSIS = "\u2026";

    private int maxLines;
    private boolean maxLinesSet;
    private CharSequence fullText;
    private boolean programmaticChange;
    private boolean stale;

    public EllipsizingTextView(Context context) {
        super(context);
        if (!maxLinesSet) {
            maxLines = Integer.MAX_VALUE;
        }
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!maxLinesSet) {
            maxLines = Integer.MAX_VALUE;
        }
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!maxLinesSet) {
            maxLines = Integer.MAX_VALUE;
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        maxLinesSet = true;
        stale = true;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!programmaticChange) {
            fullText = text;
            stale = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stale = true;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (stale) {
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        stale = false;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText == null || maxLines == Integer.MAX_VALUE || width <= 0) {
            return;
        }
        CharSequence workingText = fullText;
        Layout layout = createWorkingLayout(workingText, width);
        if (layout.getLineCount() > maxLines) {
            int end = layout.getLineEnd(maxLines - 1);
            workingText = TextUtils.concat(fullText.subSequence(0, end), ELLIPSIS);
            while (end > 0 && createWorkingLayout(workingText, width).getLineCount() > maxLines) {
                end--;
                workingText = TextUtils.concat(trimEnd(fullText.subSequence(0, end)), ELLIPSIS);
            }
        }
        if (!TextUtils.equals(workingText, getText())) {
            programmaticChange = true;
            try {
                setText(workingText instanceof String ? workingText : new SpannableStringBuilder(workingText));
            } finally {
                programmaticChange = false;
            }
        }
    }

    private static CharSequence trimEnd(CharSequence s) {
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(0, end);
    }

    private Layout createWorkingLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }
}
