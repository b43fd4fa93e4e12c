/*
 * Holds the views of one comparison row: the parameter name and the values of the compared and the
 * comparable variant, shown side by side.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class ComparisonDetailsAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_header_text_view)
    TextView itemHeaderTextView;
    @BindView(R.id.compared_value_text_view)
    TextView comparedValueTextView;
    @BindView(R.id.comparable_value_text_view)
    TextView comparableValueTextView;

    public ComparisonDetailsAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        // Fills the three text fields from itemView so that bind can set their text.
        ButterKnife.bind(this, itemView);
    }
}
