/*
 * Animates an ImageView between two captured bounds rectangles during a scene transition. Both
 * capture hooks store the view's left, top, right and bottom as a Rect under one key.
 * createAnimator compares the two widths to pick the expand branch (start narrower than end) or
 * the collapse branch. Each branch plays a translation on both axes together with a circular
 * reveal, swaps in an animated vector drawable and starts it. The collapse branch also installs an
 * oval outline once the reveal ends.
 */
package com.evneria.india.util.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.evneria.india.R;
import com.evneria.india.util.AnimUtil.AnimationAdapter;

/**
 * Moves a fab between its start and end bounds with a circular reveal,
 * expanding or collapsing depending on which bounds are wider.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class FabTransform extends Transition {

    /**
     * Key under which captureBounds stores the bounds Rect and createAnimator reads it back, for
     * both the start and the end values.
     */
    private static final String PROPNAME_BOUNDS = "evneria:bounds";
    private final Context context;
    /**
     * Loaded again on every createAnimator call. After a collapse it refers to the collapse
     * drawable until the next call.
     */
    private AnimatedVectorDrawable expandDrawable;
    private AnimatedVectorDrawable collapseDrawable;

    public FabTransform(Context context) {
        setDuration(1000);
        // Kept only to load the two vector drawables in createAnimator.
        this.context = context;
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    @Nullable
    @Override
    public Animator createAnimator(@NonNull final ViewGroup sceneRoot,
                                   @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // No animation unless the view was captured in both scenes.
        if (startValues == null || endValues == null) {
            return null;
        }

        if (startValues.values == null || endValues.values == null) {
            return null;
        }
        // The casts assume both resources inflate to AnimatedVectorDrawable; any other drawable
        // type throws ClassCastException here.
        expandDrawable = (AnimatedVectorDrawable)
                ContextCompat.getDrawable(context, R.drawable.expand_to_plus);
        collapseDrawable = (AnimatedVectorDrawable)
                ContextCompat.getDrawable(context, R.drawable.drawable_plus_to_collapse);

        AnimatorSet animatorSet = null;
        Rect startBounds = (Rect) startValues.values.get(PROPNAME_BOUNDS);
        final Rect endBounds = (Rect) endValues.values.get(PROPNAME_BOUNDS);
        // captureBounds stores nothing for a view whose width and height are both zero or less, so
        // the key can be missing.
        if (startBounds == null || endBounds == null) {
            return null;
        }
        // Example: start 56 px wide and end 300 px wide gives an expand. Equal widths count as a
        // collapse.
        boolean isExpandAnimation = startBounds.width() < endBounds.width();

        final View view = endValues.view;
        // Only ImageView targets are animated because both branches set an image drawable. Other
        // views get no animator, since animatorSet is still null here.
        if (!(view instanceof ImageView)) {
            return animatorSet;
        }
        // Offset from the end centre to the start centre. Example: start centre (100, 900) and end
        // centre (540, 400) give dX = -440 and dY = 500.
        final int dX = startBounds.centerX() - endBounds.centerX();
        final int dY = startBounds.centerY() - endBounds.centerY();

        // On expand the view sits at its end bounds, so it is first shifted back onto the start
        // centre before the animation pulls it home.
        if (isExpandAnimation) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
        if (!isExpandAnimation) {
            // On collapse the view is measured and laid out at the start bounds, so the reveal and
            // the translation begin from the large size.
            view.measure(View.MeasureSpec.makeMeasureSpec(startBounds.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(startBounds.height(), View.MeasureSpec.EXACTLY));
            view.layout(startBounds.left, startBounds.top, startBounds.right,
                    startBounds.bottom);
        }

        Animator translationX;
        Animator translationY;
        Animator vectorDrawableAnimator;

        if (isExpandAnimation) {
            ((ImageView) view).setImageDrawable(expandDrawable);
            // Runs from the start-centre offset back to zero, which is the end layout position.
            translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, dX, 0);
            translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dY, 0);
            // The reveal is centred in the view, and its radius goes from half the start width to
            // half the end width: with 56 and 300 that is 28 to 150.
            vectorDrawableAnimator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2,
                    view.getHeight() / 2, startBounds.width() / 2,
                    endBounds.width() / 2);

        } else {
            ((ImageView) view).setImageDrawable(collapseDrawable);
            expandDrawable = collapseDrawable; // so that we can call .start on right drawable.
            // Laid out at the start bounds, the view moves from zero to -dX, -dY, which puts its
            // centre on the end centre. With the example above that is 440 right and 500 up.
            translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -dX);
            translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -dY);
            vectorDrawableAnimator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2,
                    view.getHeight() / 2, startBounds.width() / 2,
                    endBounds.width() / 2);
            vectorDrawableAnimator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2,
                    view.getHeight() / 2, startBounds.width() / 2,
                    endBounds.width() / 2);
            // After the reveal has shrunk the view, it is clipped to an oval the size of the end
            // bounds.
            vectorDrawableAnimator.addListener(new AnimationAdapter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // Centres the oval in the view: a 300 px wide view with a 56 px end
                            // width gives left = 122, so the oval spans 122 to 178.
                            int left = (view.getWidth() - endBounds.width()) / 2;
                            int top = (view.getHeight() - endBounds.height()) / 2;
                            outline.setOval(left, top, left + endBounds.width(),
                                    top + endBounds.height());
                            view.setClipToOutline(true);
                        }
                    });
                }
            });
        }
        // The translations and the reveal all get 500 ms and a decelerate interpolator, so they
        // run and finish in step.
        vectorDrawableAnimator.setDuration(500);
        animatorSet = new AnimatorSet();
        vectorDrawableAnimator.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(translationX, translationY, vectorDrawableAnimator);
        translationX.setDuration(500);
        translationY.setDuration(500);
        translationX.setInterpolator(new DecelerateInterpolator());
        translationY.setInterpolator(new DecelerateInterpolator());
        // The icon animation starts while the animator is being built, not when the returned set
        // is started.
        expandDrawable.start();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());

        return animatorSet;
    }

    /**
     * Stores the view's bounds in its parent's coordinates. A null view, or one whose width and
     * height are both zero or less, gets no entry, and createAnimator then returns null.
     */
    private static void captureBounds(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view == null) {
            return;
        }
        if (view.getWidth() <= 0 && view.getHeight() <= 0) {
            return;
        }
        Rect rect = new Rect(view.getLeft(), view.getTop(),
                view.getRight(), view.getBottom());
        transitionValues.values.put(PROPNAME_BOUNDS, rect);
    }
}
