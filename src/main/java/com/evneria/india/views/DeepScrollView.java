package com.evneria.india.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * ScrollView for long forms that can bring any field into view, however deeply it is nested, so
 * the field with a validation error is shown to the user.
 */
public class DeepScrollView extends ScrollView {

    public DeepScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls so the top of the given descendant is at the top of this view. Views that are not
     * inside this scroll view are ignored.
     */
    public void scrollToDeepChild(View child) {
        int top = 0;
        View current = child;
        while (current != this) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return;
            }
            current = (View) parent;
        }
        smoothScrollTo(0, top);
    }
}
