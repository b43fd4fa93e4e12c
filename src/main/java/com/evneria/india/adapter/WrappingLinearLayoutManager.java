package com.evneria.india.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for lists that sit inside a scrolling parent and take the size of their
 * items (wrap_content) rather than filling the parent. LinearLayoutManager measures its children
 * when the RecyclerView is measured with wrap_content (auto-measure), which gives that size.
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    public WrappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
