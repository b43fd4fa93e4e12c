package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row for one parameter: its name, the first variant's value and the second variant's value.
 */
class ComparisonDetailsAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131362646)
    TextView itemHeaderTextView;
    @BindView(2131362649)
    TextView comparedValueTextView;
    @BindView(2131362648)
    TextView comparableValueTextView;

    public ComparisonDetailsAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView. The fields stay non-private so the binding
        // class can assign them.
        ButterKnife.bind(this, itemView);
    }
}
