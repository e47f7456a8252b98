/*
 * Rich text input field that keeps three styles on its own text as spans: text color, a span built
 * with Typeface.BOLD, and a fixed font size. Each style is an Effect held in one list. The toggle
 * methods store the chosen state on an effect and restyle the current selection. An internal
 * TextWatcher passes each deletion, insertion and replacement to every effect, so newly typed text
 * takes the current styles and spans split or join around edits.
 */
package com.alrelin.widget.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.editor.effect.ColorEffect;
import com.alrelin.widget.editor.effect.Effect;
import com.alrelin.widget.editor.effect.FontFaceEffect;
import com.alrelin.widget.editor.effect.FontSizeEffect;
import com.alrelin.widget.editor.effect.ForegroundColorEffect;
import com.alrelin.widget.editor.effect.TypefaceEffect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class RichEditText extends EditText {
    @IntDef({COLOR, BOLD, SIZE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
    }

    /**
     * Style ids that toggleStyle uses to pick which effect restyles the selection.
     */
    public static final int COLOR = 1;
    public static final int BOLD = 2;
    public static final int SIZE = 3;

    /**
     * Last values passed to the toggle methods, returned by the getters; each effect keeps its own
     * copy of the same state.
     */
    private int color = Color.BLACK;
    private boolean bold = false;
    private boolean size = false;

    /**
     * Direct handles to entries of mEffects, so a toggle can reach one specific effect while the
     * watcher loops over all of them.
     */
    private ColorEffect mForegroundEffect;
    private TypefaceEffect mBoldEffect, mSizeEffect;
    private List<Effect> mEffects;
    /**
     * Pixel size read from a dimension resource and added to every scroll-to rectangle request.
     */
    private int toolBarOffset;

    public RichEditText(Context context) {
        super(context);
        initialize();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        toolBarOffset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_60);
        addTextChangedListener(new InternalTextWatcher());
        // The order of this list is the order in which effects see every edit: color first, then
        // bold, then size.
        mEffects = new ArrayList<>();
        // The color effect starts at black, which ColorEffect treats as no color span at all.
        mEffects.add(mForegroundEffect = new ForegroundColorEffect(Color.BLACK));
        mEffects.add(mBoldEffect = new FontFaceEffect());
        mEffects.add(mSizeEffect = new FontSizeEffect());
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        // Moving the requested rectangle down by the offset plus 15 px makes the scroll target a
        // spot below the caret, so the caret line ends up that much higher on screen.
        rectangle.offset(0, toolBarOffset + 15);
        return super.requestRectangleOnScreen(rectangle, immediate);
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    /**
     * Sets the color used for later typing and recolors any selected text; Color.BLACK clears
     * color spans in the selection instead of adding black ones.
     */
    public void toggleColor(@ColorInt int color) {
        this.color = color;
        mForegroundEffect.setColor(color);
        toggleStyle(COLOR);
    }

    public void toggleBold(boolean bold) {
        this.bold = bold;
        mBoldEffect.setToggleEffect(bold);
        toggleStyle(BOLD);
    }

    public void toggleSize(boolean size) {
        this.size = size;
        mSizeEffect.setToggleEffect(size);
        toggleStyle(SIZE);
    }

    /**
     * With only a caret (start equals end) nothing is restyled, and the stored state affects only
     * text typed next. Start and end are swapped first because a selection dragged backwards
     * reports start after end, and the effects work on start < end.
     */
    private void toggleStyle(@Style int style) {
        int selectStart = getSelectionStart(), selectEnd = getSelectionEnd();
        if (selectStart > selectEnd) {
            int tmp = selectStart;
            selectStart = selectEnd;
            selectEnd = tmp;
        }
        if (selectStart < selectEnd) {
            switch (style) {
                case COLOR:
                    mForegroundEffect.toggleEffect(getText(), selectStart, selectEnd);
                    break;
                case BOLD:
                    mBoldEffect.toggleEffect(getText(), selectStart, selectEnd);
                    break;
                case SIZE:
                    mSizeEffect.toggleEffect(getText(), selectStart, selectEnd);
                    break;
            }
        }
    }

    /**
     * Deletions are handled before the text changes, because removeEffect must look at the
     * characters on both sides of the range while they still exist; insertions and replacements
     * are handled after the change, once the new characters are in place.
     */
    class InternalTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only pure deletions, where nothing is inserted, reach removeEffect; replacements are
            // handled in onTextChanged.
            if (after == 0 && count > 0) {// 删除文本
                try {
                    for (Effect effect : mEffects) {
                        effect.removeEffect(getText(), start, count);
                    }
                } catch (Exception e) {
                    // In debug builds an effect's error is rethrown; otherwise it is swallowed and
                    // the text edit stands as is.
                    if (WJApplication.DEBUG) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Spannable spannable = getText();
            // Once the text becomes empty, every CharacterStyle span left on it is removed and the
            // effects are skipped for this change.
            if (StringUtils.isEmpty(spannable.toString())) {
                CharacterStyle[] spans = spannable.getSpans(0, spannable.length(), CharacterStyle.class);
                for (CharacterStyle span : spans) {
                    spannable.removeSpan(span);
                }
                return;
            }

            // before == 0 means nothing was replaced, so this is a plain insertion of count
            // characters at start.
            if (before == 0 && count > 0) {// 添加文本
                try {
                    for (Effect effect : mEffects) {
                        effect.insertEffect(getText(), start, count);
                    }
                } catch (Exception e) {
                    if (WJApplication.DEBUG) {
                        throw e;
                    }
                }
            } else if (count != 0) {// 替换文本
                try {
                    for (Effect effect : mEffects) {
                        effect.replaceEffect(getText(), start, count);
                    }
                } catch (Exception e) {
                    if (WJApplication.DEBUG) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
