/*
 * Listener that receives an ObservableScrollView along with its current and previous scroll
 * values.
 */
package com.evneria.india.interfaces;

import com.evneria.india.util.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
}
