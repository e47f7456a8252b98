/*
 * On/off counterpart of ColorEffect, for styles that have one fixed look. The toggleEffect flag
 * holds the state for the next edit. Each span comes from createEffect, so every span of the type
 * is treated as identical. Spans are split around a selection, cut where typing happens while the
 * style is off, and joined across a deletion; all use SPAN_EXCLUSIVE_INCLUSIVE, so a span extends
 * over text typed at its end.
 */
package com.alrelin.widget.editor.effect;

import android.text.Spannable;
import android.text.Spanned;

public abstract class TypefaceEffect<T> implements Effect {
    /**
     * True when the style should apply to the selection and to newly typed text.
     */
    protected boolean toggleEffect;

    public TypefaceEffect() {
    }

    public TypefaceEffect(boolean toggleEffect) {
        this.toggleEffect = toggleEffect;
    }

    public boolean isToggleEffect() {
        return toggleEffect;
    }

    public void setToggleEffect(boolean toggleEffect) {
        this.toggleEffect = toggleEffect;
    }

    @Override
    public void toggleEffect(Spannable spannable, int start, int end) {
        // The range comes in ordered and non-empty from RichEditText's toggleStyle.
        boolean remove = !toggleEffect;

        Object[] effects = spannable.getSpans(start, end, getEffectClass());

        // 当没有效果时，并且要关闭效果时，什么都不做
        if ((effects == null || effects.length == 0) && remove) {
            return;
        }

        int startSpanStart = -1;
        int endSpanEnd = -1;

        // Every overlapping span is removed, and the parts outside the selection are rebuilt as
        // fresh spans. Example: turning the style off on 4..6 inside a styled 2..10 leaves 2..4
        // and 6..10.
        for (Object effect : effects) {
            int spanStart = spannable.getSpanStart(effect);
            // 获取效果开始位置在选择范围外
            if (spanStart < start) {
                startSpanStart = spanStart;
            }

            int spanEnd = spannable.getSpanEnd(effect);
            // 获取效果结束位置在选择范围外
            if (spanEnd > end) {
                endSpanEnd = spanEnd;
            }

            spannable.removeSpan(effect);
        }

        if (startSpanStart > -1) {// 与左边字符的效果不同
            Object effect = createEffect();
            if (effect != null)
                spannable.setSpan(effect, startSpanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (endSpanEnd > -1) {// 与右边字符不同
            Object effect = createEffect();
            if (effect != null)
                spannable.setSpan(effect, end, endSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 开启效果时，给选择范围添加效果
        if (!remove) {
            // Turning on adds one span over the whole selection, because all overlapping spans
            // were removed above.
            Object effect = createEffect();
            if (effect != null)
                spannable.setSpan(effect, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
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

        // At the start of the text there is no span to inherit, so new text is styled only when
        // the flag is on.
        if (start == 0) {
            //当首次进行输入时，添加效果
            if (toggleEffect) {
                spannable.setSpan(createEffect(), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            Object[] effects = spannable.getSpans(start, start + 1, getEffectClass());
            // A span found here has already grown over the new text through its inclusive end;
            // with the style on that is the wanted result, so only the off case does any work.
            if (effects != null && effects.length != 0) {// 前面有效果

                if (!toggleEffect) {
                    Object effect = effects[0];

                    int spanStart = spannable.getSpanStart(effect);

                    int spanEnd = spannable.getSpanEnd(effect);
                    // 判断当前效果是否左边的还是右边效果
                    if (spanStart < start) {// 左边效果，重新设置位置
                        // With the style off, the span is cut back to end where typing began, and
                        // any part past the inserted text becomes a new span, which leaves the new
                        // characters unstyled.
                        spannable.setSpan(effect, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    int end = start + count;
                    if (spanEnd > end) {// 复制右边效果到输入端末尾
                        spannable.setSpan(createEffect(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
            } else {
                if (toggleEffect) {
                    spannable.setSpan(createEffect(), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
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

        // Handles the same cases as insertion but has no start == 0 case, so a span can be found
        // at position 0 too; only the first span found is adjusted.
        Object[] effects = spannable.getSpans(start, start + 1, getEffectClass());
        if (effects != null && effects.length != 0) {
            Object effect = effects[0];

            if (!toggleEffect) {

                int spanStart = spannable.getSpanStart(effect);

                int spanEnd = spannable.getSpanEnd(effect);

                if (spanStart < start) {
                    spannable.setSpan(effect, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                int end = start + count;
                if (spanEnd > end) {
                    spannable.setSpan(createEffect(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else if (toggleEffect) {
            spannable.setSpan(createEffect(), start, start + count, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    public void removeEffect(Spannable spannable, int start, int count) {
        // Called before the deletion. When styled characters sit directly on both sides, the two
        // spans are joined into one covering both. There is no value to compare, so any such pair
        // is joined.
        Object before = EffectUtils.getPreviousSpan(spannable, start, getEffectClass());
        Object after = EffectUtils.getNextSpan(spannable, start + count, getEffectClass());


        if (before == null || after == null) {// 前面或后面没重合的效果
            return;
        }

        int spanStart = spannable.getSpanStart(before);

        int spanEnd = spannable.getSpanEnd(after);

        spannable.removeSpan(before);
        spannable.removeSpan(after);

        spannable.setSpan(createEffect(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
