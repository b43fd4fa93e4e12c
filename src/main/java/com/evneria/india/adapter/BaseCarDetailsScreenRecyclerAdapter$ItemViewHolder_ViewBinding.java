/*
 * Binds the label of a detail item row by id, throwing from ButterKnife's lookup if the view is
 * missing or is not a TextView, and sets it to null on unbind. A second unbind throws, because the
 * target field is already null.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder target;

	@UiThread
	public BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder_ViewBinding(BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder target, View source) {
		this.target = target;

		target.itemHeaderTextView = Utils.findRequiredViewAsType(source, R.id.item_header_text_view, "field 'itemHeaderTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemHeaderTextView = null;
	}
}
