/*
 * Contract each editor style implements: restyle a selection, adjust spans on edits, and create or
 * identify its span type.
 */
package com.alrelin.widget.editor.effect;

import android.text.Spannable;

public interface Effect<T> {
    void toggleEffect(Spannable spannable, int start, int end);

    void insertEffect(Spannable spannable, int start, int count);

    void replaceEffect(Spannable spannable, int start, int count);

    void removeEffect(Spannable spannable, int start, int count);

    T createEffect();

    Class<? extends T> getEffectClass();
}
