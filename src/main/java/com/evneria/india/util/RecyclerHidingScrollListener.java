package com.evneria.india.util;

import android.support.v7.widget.RecyclerView;

import com.evneria.india.interfaces.TabVisibilityListener;

/**
 * Reports list scrolling to the screen that hides and shows its tabs: each vertical scroll step
 * as a delta, and the end of a scroll as the idle state.
 */
public class RecyclerHidingScrollListener extends RecyclerView.OnScrollListener {

    private final TabVisibilityListener listener;

    public RecyclerHidingScrollListener(TabVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            listener.onStateIDLE();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScroll(dy);
        }
    }
}
