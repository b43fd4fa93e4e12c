/*
 * Computes per-item offsets so items get the full spacing on their outer sides and between
 * neighbours, without doubling it where two items meet. getItemOffsets first picks a mode: either
 * the one given at construction, or the one modeOf derives from the current layout manager. It
 * then gives each item its leading edges, and adds the trailing edge only on the last item, column
 * or row.
 */
package com.evneria.india.adapter.decorator;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap around and between all items of a list or grid. The layout is read from the
 * layout manager unless a display mode is given.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any mode value other than HORIZONTAL or GRID, VERTICAL included, takes the default vertical
     * branch.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    /**
     * Mode not given: taken from the layout manager for each layout pass.
     */
    private static final int FROM_LAYOUT_MANAGER = -1;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing) {
        this(spacing, FROM_LAYOUT_MANAGER);
    }

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The mode is resolved on every call, so a layout manager swapped at runtime is followed
        // when no mode was fixed at construction.
        int mode = displayMode == FROM_LAYOUT_MANAGER ? modeOf(layoutManager) : displayMode;
        boolean last = position == itemCount - 1;
        switch (mode) {
            case HORIZONTAL:
                outRect.left = spacing;
                outRect.right = last ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case GRID:
                // A GRID mode fixed on a layout manager that is not a grid counts as one column.
                // Example with 5 items and 2 spans: rows = (5 + 1) / 2 = 3, and item 4 is column 0
                // of row 2. It therefore gets left, top and bottom spacing, but no right.
                int spanCount = layoutManager instanceof GridLayoutManager
                        ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                int column = position % spanCount;
                int rows = (itemCount + spanCount - 1) / spanCount;
                outRect.left = spacing;
                outRect.right = column == spanCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = position / spanCount == rows - 1 ? spacing : 0;
                break;
            default:
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = last ? spacing : 0;
                break;
        }
    }

    private static int modeOf(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return GRID;
        }
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return HORIZONTAL;
        }
        return VERTICAL;
    }
}
