/*
 * Holds the views of a collapsible group row on a car details screen: the header text that toggles
 * the group, the arrow image and the bottom divider. ButterKnife binds them when the holder is
 * constructed.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.group_header_text_view)
	TextView groupHeaderTextView;
	@BindView(R.id.drop_down_image_view)
	ImageView dropDownImageView;
	@BindView(R.id.bottom_divider_view)
	View bottomDividerView;

	public BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
