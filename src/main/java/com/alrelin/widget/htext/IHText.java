/*
 * Contract for a text effect that an HTextView initializes, resets, animates to new text and
 * draws.
 */
package com.alrelin.widget.htext;

import android.graphics.Canvas;
import android.util.AttributeSet;

public interface IHText {
  	void init(HTextView hTextView, AttributeSet attrs, int defStyle);
    void reset(CharSequence text);
    void animateText(CharSequence text);
	void onDraw(Canvas canvas);
}
