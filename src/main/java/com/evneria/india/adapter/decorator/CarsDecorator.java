package com.evneria.india.adapter.decorator;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.util.Utils;

/**
 * Spacing between the cards of a horizontal car list. With edgeSpacing the same gap is also kept
 * before the first card and after the last one.
 */
public class CarsDecorator extends RecyclerView.ItemDecoration {

    private final boolean edgeSpacing;
    private final int spacing = Utils.toPixels(8);

    public CarsDecorator(boolean edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        outRect.left = first ? (edgeSpacing ? spacing : 0) : spacing / 2;
        outRect.right = last ? (edgeSpacing ? spacing : 0) : spacing / 2;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
