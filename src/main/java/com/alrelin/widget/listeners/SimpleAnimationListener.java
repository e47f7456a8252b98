package com.alrelin.widget.listeners;

import android.view.animation.Animation;

/**
 * AnimationListener 的空实现，按需覆写
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
