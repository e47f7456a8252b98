/*
 * Color effect that paints behind the text, using BackgroundColorSpan under the ColorEffect rules.
 */
package com.alrelin.widget.editor.effect;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;

public class BackgroundColorEffect extends ColorEffect<BackgroundColorSpan> {
    public BackgroundColorEffect(int color) {
        super(color);
    }

    @Override
    public BackgroundColorSpan createEffect(int color) {
        return new BackgroundColorSpan(color);
    }

    @Override
    public int getEffectColor(Object effect) {
        if (effect instanceof BackgroundColorSpan) {
            return ((BackgroundColorSpan) effect).getBackgroundColor();
        }
        return Color.BLACK;
    }

    @Override
    public BackgroundColorSpan createEffect() {
        return new BackgroundColorSpan(color);
    }

    @Override
    public Class getEffectClass() {
        return BackgroundColorSpan.class;
    }
}
