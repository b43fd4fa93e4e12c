/*
 * Binds the header text, arrow image and divider of a group row by id with ButterKnife's
 * required-view lookups, which throw if a view is missing, and sets them to null on unbind.
 * Unbinding twice throws, because the cleared target is the only record that the bindings were
 * released.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder_ViewBinding implements Unbinder {
	private BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder target;

	@UiThread
	public BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder_ViewBinding(BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder target, View source) {
		this.target = target;

		target.groupHeaderTextView = Utils.findRequiredViewAsType(source, R.id.group_header_text_view, "field 'groupHeaderTextView'", TextView.class);
		target.dropDownImageView = Utils.findRequiredViewAsType(source, R.id.drop_down_image_view, "field 'dropDownImageView'", ImageView.class);
		// Looked up as a plain View, so the layout may use any view type for the divider.
		target.bottomDividerView = Utils.findRequiredView(source, R.id.bottom_divider_view, "field 'bottomDividerView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.groupHeaderTextView = null;
		target.dropDownImageView = null;
		target.bottomDividerView = null;
	}
}
