/*
 * Bold toggle effect: each span it creates is a new WJStyleSpan built with Typeface.BOLD, and
 * lookups match that span class.
 */
package com.alrelin.widget.editor.effect;

import android.graphics.Typeface;

import com.alrelin.widget.editor.WJStyleSpan;

public class FontFaceEffect extends TypefaceEffect<WJStyleSpan> {

    @Override
    public WJStyleSpan createEffect() {
        return new WJStyleSpan(Typeface.BOLD);
    }

    @Override
    public Class getEffectClass() {
        return WJStyleSpan.class;
    }
}
