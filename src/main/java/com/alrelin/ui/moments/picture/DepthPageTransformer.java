package com.alrelin.ui.moments.picture;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change of the picture browser: the page leaving to the left slides away as usual, the
 * page coming from the right rises from behind it, fading in and growing from 75 % size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            // Off screen to the left.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The page leaving to the left keeps the default slide.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // The page coming in: held in place against the slide, faded and scaled by how far it
            // still is.
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // Off screen to the right.
            view.setAlpha(0f);
        }
    }
}
