/*
 * Holds the title text view for one row of the UCTransmissionFilter list, bound by ButterKnife
 * when the holder is built.
 */
package com.evneria.india.fragment.uc.search.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UCTransmissionFilter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    public UCTransmissionFilter$ViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from the row view, so title is set before the adapter calls
        // bind.
        ButterKnife.bind(this, itemView);
    }
}
