/*
 * Holds the single label of a detail item row on a car details screen, bound by ButterKnife from
 * the row layout when constructed.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.item_header_text_view)
	TextView itemHeaderTextView;

	public BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
