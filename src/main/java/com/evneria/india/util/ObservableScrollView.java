/*
 * A ScrollView that also passes each scroll change, both the new and the old horizontal and
 * vertical offsets, to a single ScrollViewListener.
 */
package com.evneria.india.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.evneria.india.interfaces.ScrollViewListener;

/**
 * ScrollView that reports every scroll change to a listener.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    /**
     * Only the constructor taking context and attributes exists, so the view can be inflated from
     * a layout but has no constructor for code alone.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs before the listener is told; with no listener set, only that base
        // handling runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
