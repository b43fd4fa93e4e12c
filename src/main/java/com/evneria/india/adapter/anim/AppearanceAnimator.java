package com.evneria.india.adapter.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose added items fade in while rising into place; removals, moves and changes
 * animate as with DefaultItemAnimator.
 */
public class AppearanceAnimator extends DefaultItemAnimator {

    /**
     * How far below its place an added item starts, as a fraction of its height.
     */
    private static final float START_OFFSET = 0.25f;

    private final List<RecyclerView.ViewHolder> appearing = new ArrayList<>();

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight() * START_OFFSET);
        appearing.add(holder);
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.setAlpha(1f);
                        view.setTranslationY(0f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        appearing.remove(holder);
                        dispatchAddFinished(holder);
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                })
                .start();
        // The animation is already started, so no runPendingAnimations pass is needed for it.
        return false;
    }

    @Override
    public boolean isRunning() {
        return !appearing.isEmpty() || super.isRunning();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling ends the appearance through the listener above.
        item.itemView.animate().cancel();
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(appearing)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }
}
