/*
 * Size toggle effect: it creates AbsoluteSizeSpan of 23 in dip units, and lookups match every
 * AbsoluteSizeSpan.
 */
package com.alrelin.widget.editor.effect;

import android.text.style.AbsoluteSizeSpan;

public class FontSizeEffect extends TypefaceEffect<AbsoluteSizeSpan> {

    @Override
    public AbsoluteSizeSpan createEffect() {
        return new AbsoluteSizeSpan(23, true);
    }

    @Override
    public Class getEffectClass() {
        return AbsoluteSizeSpan.class;
    }
}
