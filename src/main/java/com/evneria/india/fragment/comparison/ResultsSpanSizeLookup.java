/*
 * Makes the last adapter position span every grid column, with the count taken from a resource,
 * while all other items take one column; e.g. with 9 items, position 8 spans the full row.
 */
package com.evneria.india.fragment.comparison;

import android.support.v7.widget.GridLayoutManager;

import com.evneria.india.R;

final class ResultsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SelectComparisonFragment fragment;

    ResultsSpanSizeLookup(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == fragment.adapter.getItemCount() - 1 ? fragment.getResources().getInteger(R.integer.number_of_columns) : SelectComparisonFragment.ONE_COLUMN;
    }
}
