/*
 * Text color effect built on ColorEffect, using ForegroundColorSpan as its span type.
 */
package com.alrelin.widget.editor.effect;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public class ForegroundColorEffect extends ColorEffect<ForegroundColorSpan> {

    public ForegroundColorEffect(int color) {
        super(color);
    }

    @Override
    public ForegroundColorSpan createEffect(int color) {
        return new ForegroundColorSpan(color);
    }

    @Override
    public int getEffectColor(Object effect) {
        if (effect instanceof ForegroundColorSpan) {
            return ((ForegroundColorSpan) effect).getForegroundColor();
        }
        return Color.BLACK;
    }

    @Override
    public ForegroundColorSpan createEffect() {
        return new ForegroundColorSpan(color);
    }

    @Override
    public Class getEffectClass() {
        return ForegroundColorSpan.class;
    }
}
