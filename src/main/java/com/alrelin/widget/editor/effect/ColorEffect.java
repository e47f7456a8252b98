/*
 * Shared logic for an effect whose span carries a color, where Color.BLACK means no span at all.
 * Subclasses supply how to build a span of a given color and how to read the color back. This
 * class keeps the current color and keeps spans consistent when a selection is recolored or when
 * text is typed, replaced or deleted. All spans it sets use SPAN_EXCLUSIVE_INCLUSIVE, so a span
 * grows when text is inserted at its end but not at its start, and insertEffect relies on that.
 */
package com.alrelin.widget.editor.effect;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;

public abstract class ColorEffect<T> implements Effect {

    /**
     * Color used by the next toggle or typed text; RichEditText sets it through setColor before
     * calling toggleEffect.
     */
    protected int color;

    public ColorEffect() {
        color = Color.BLACK;
    }

    public ColorEffect(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public abstract T createEffect(int color);

    /**
     * Both subclasses here return Color.BLACK for objects that are not their span type; callers
     * compare the result with color to decide whether a span must be split.
     */
    public abstract int getEffectColor(Object effect);

    @Override
    public void toggleEffect(Spannable spannable, int start, int end) {
        if (spannable == null) {
            return;
        }

        // The range is clamped to the text, and an empty or inverted range changes nothing.
        if (start < 0) {
            start = 0;
        }

        if (end > spannable.length()) {
            end = spannable.length();
        }

        if (end <= start) {
            return;
        }

        // Black means clearing: existing color spans in the range are removed and none are added.
        boolean disableColor = color == Color.BLACK;

        Object[] effects = spannable.getSpans(start, end, getEffectClass());

        // 当没有效果时，并且当前选择黑色的时，什么都不做
        if ((effects == null || effects.length == 0) && disableColor) {
            return;
        }

        int startColor = Color.BLACK;
        int endColor = Color.BLACK;
        int startSpanStart = -1;
        int endSpanEnd = -1;

        // Each overlapping span is removed, and any piece that sticks out of the selection is
        // restored afterward. Example: red covers 2..10 and 4..6 is set to blue, giving red 2..4,
        // red 6..10 and blue 4..6. If several spans stick out on one side, the last one seen wins.
        for (Object effect : effects) {
            int spanStart = spannable.getSpanStart(effect);
            // 获取效果开始位置在选择范围外的颜色
            if (spanStart < start) {
                startColor = getEffectColor(effect);
                startSpanStart = spanStart;
            }

            int spanEnd = spannable.getSpanEnd(effect);
            // 获取效果结束位置在选择范围外的颜色
            if (spanEnd > end) {
                endColor = getEffectColor(effect);
                endSpanEnd = spanEnd;
            }

            spannable.removeSpan(effect);
        }

        if (startSpanStart > -1) {// 与左边字符的效果不同
            spannable.setSpan(createEffect(startColor), startSpanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (endSpanEnd > -1) {// 与右边字符不同
            spannable.setSpan(createEffect(endColor), end, endSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 如果当前选择为黑色时，不需要添加效果
        if (!disableColor) {
            spannable.setSpan(createEffect(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    public void insertEffect(Spannable spannable, int start, int count) {
        if (count <= 0) {
            return;
        }

        if (start < 0) {
            start = 0;
        }

        // Nothing comes before the insert, so there is no neighbor to extend, and a span is added
        // only for a non-black color.
        if (start == 0) {
            //当首次进行输入时，添加效果
            if (color != Color.BLACK) {
                spannable.setSpan(createEffect(color), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            // After the insertion, a span that ended exactly at start has already grown over the
            // new text through its inclusive end; the query on the first inserted character finds
            // it.
            Object[] effects = spannable.getSpans(start, start + 1, getEffectClass());
            if (effects != null && effects.length != 0) {// 前面有效果
                Object effect = effects[0];

                // Same color as the current one: the grown span already styles the new text
                // correctly.
                if (getEffectColor(effect) == color) {
                    return;
                }

                // Otherwise the span is cut back to end at start, any part past the new text is
                // copied into a fresh span, and the new text gets the current color. Example: red
                // covers 0..5 and two characters are typed at 5 in blue. Red has grown to 0..7, is
                // reset to 0..5, and blue 5..7 is added.
                int spanStart = spannable.getSpanStart(effect);

                int spanEnd = spannable.getSpanEnd(effect);
                // 判断当前效果是否左边的还是右边效果
                if (spanStart < start) {// 左边效果，重新设置位置
                    spannable.setSpan(effect, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                int end = start + count;
                if (spanEnd > end) {// 复制右边效果到输入端末尾
                    spannable.setSpan(createEffect(getEffectColor(effect)), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                //如果当前选择为黑色时，不需要添加效果
                if (color != Color.BLACK) {
                    //添加当前颜色效果
                    spannable.setSpan(createEffect(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                //如果当前选择为黑色时，不需要添加效果
                if (color != Color.BLACK) {
                    spannable.setSpan(createEffect(color), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    @Override
    public void replaceEffect(Spannable spannable, int start, int count) {
        if (count <= 0) {
            return;
        }

        if (start < 0) {
            start = 0;
        }

        // Works like insertEffect but has no start == 0 case, and it removes the found span and
        // rebuilds both outer pieces as fresh spans; only the first span found is handled.
        Object[] effects = spannable.getSpans(start, start + 1, getEffectClass());
        if (effects != null && effects.length != 0) {
            Object effect = effects[0];

            if (getEffectColor(effect) == color) {
                return;
            }

            int spanStart = spannable.getSpanStart(effect);

            int spanEnd = spannable.getSpanEnd(effect);

            spannable.removeSpan(effect);

            if (spanStart < start) {
                spannable.setSpan(createEffect(getEffectColor(effect)), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            int end = start + count;
            if (spanEnd > end) {
                spannable.setSpan(createEffect(getEffectColor(effect)), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (color != Color.BLACK) {
                spannable.setSpan(createEffect(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else if (color != Color.BLACK) {
            spannable.setSpan(createEffect(color), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    public void removeEffect(Spannable spannable, int start, int count) {
        if (count <= 0) {
            return;
        }

        if (start < 0) {
            start = 0;
        }

        // Runs before the deletion: before is a span on the character just left of the range, and
        // after is a span on the character just right of it.
        Object before = EffectUtils.getPreviousSpan(spannable, start, getEffectClass());
        Object after = EffectUtils.getNextSpan(spannable, start + count, getEffectClass());


        if (before == null || after == null) {// 前面或后面没重合效果
            return;
        }

        int beforeColor = getEffectColor(before);

        if (beforeColor != getEffectColor(after)) {// 效果不一致，不需要处理效果
            return;
        }

        // With the same color on both sides, both spans are replaced by one over their full
        // extent. Example: red 0..3, blue 3..5, red 5..8, deleting 3..5 gives red 0..8, which
        // becomes 0..6 once the two characters go.
        int spanStart = spannable.getSpanStart(before);

        int spanEnd = spannable.getSpanEnd(after);

        spannable.removeSpan(before);
        spannable.removeSpan(after);

        spannable.setSpan(createEffect(beforeColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
