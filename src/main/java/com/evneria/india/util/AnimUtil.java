package com.evneria.india.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.Property;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Small animation helpers shared by adapters and screens: the image fade-in used with Glide, the
 * reveal of views that were hidden while loading, and float properties for animators.
 */
public class AnimUtil {

    /**
     * Duration of the image fade-in and of the reveal, in milliseconds.
     */
    private static final int DURATION = 300;

    /**
     * Fades an image view in from transparent once Glide has set the image. Each call returns a
     * new animator, so callers may keep it in a field.
     */
    public static ViewPropertyTransition.Animator getFadeInAnimator() {
        return new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(DURATION).start();
            }
        };
    }

    /**
     * Makes a view visible with a circular reveal from its centre (a fade before Lollipop). A view
     * that is not laid out yet (no size or not attached) is shown at once without the animation.
     */
    public static void revealView(View view) {
        view.setVisibility(View.VISIBLE);
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0 || !ViewCompat.isAttachedToWindow(view)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(DURATION).start();
            return;
        }
        float radius = (float) Math.hypot(width, height) / 2f;
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, width / 2, height / 2, 0f, radius);
        reveal.setDuration(DURATION);
        reveal.setInterpolator(new DecelerateInterpolator());
        reveal.start();
    }

    /**
     * Wraps a FloatProp in an android.util.Property, so ObjectAnimator can drive it.
     */
    public static <T> Property<T, Float> createFloatProperty(final FloatProp impl) {
        return new Property<T, Float>(Float.class, impl.name) {
            @Override
            public Float get(T object) {
                return impl.get(object);
            }

            @Override
            public void set(T object, Float value) {
                impl.set(object, value);
            }
        };
    }

    /**
     * A named float value read and written on some object, see createFloatProperty.
     */
    public abstract static class FloatProp {
        final String name;

        protected FloatProp(String name) {
            this.name = name;
        }

        public abstract void set(Object object, float value);

        public abstract float get(Object object);
    }

    /**
     * Animator listener with empty callbacks; override only the ones needed.
     */
    public static class AnimationAdapter extends AnimatorListenerAdapter {
    }
}
