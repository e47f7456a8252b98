/*
 * Looks up a span of a given type on the single character just before or just after a position,
 * returning null at the text's edges or when there is none.
 */
package com.alrelin.widget.editor.effect;

import android.text.Spannable;

public class EffectUtils {
    public static <T> T getPreviousSpan(Spannable text, int start, Class<T> clazz) {
        int st = start - 1;
        if (st >= 0) {
            T[] spans = text.getSpans(st, start, clazz);
            if (spans.length > 0) {
                return spans[0];
            }
        }

        return null;
    }

    public static <T> T getNextSpan(Spannable text, int end, Class<T> clazz) {
        int len = text.length();
        // A character must exist at end, so end has to be below the length.
        int ed = end + 1;
        if (ed <= len) {
            T[] spans = text.getSpans(end, ed, clazz);
            if (spans.length > 0) {
                return spans[0];
            }
        }

        return null;
    }
}
