package com.evneria.india.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Set on the show and hide animations of the toolbar and tabs; while one of them runs, callers
 * skip moving the same views by hand.
 */
public class ToolBarHideAnimatorListener extends AnimatorListenerAdapter {

    private boolean animating;

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }
}
