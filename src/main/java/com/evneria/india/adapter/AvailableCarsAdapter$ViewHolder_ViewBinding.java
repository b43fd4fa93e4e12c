/*
 * Binds the four row views of an available-car holder by id with ButterKnife's required-view
 * lookups, which throw if a view is missing or has another type, and sets them back to null on
 * unbind.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AvailableCarsAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, so this field records that the bindings were released.
	 */
	private AvailableCarsAdapter$ViewHolder target;

	@UiThread
	public AvailableCarsAdapter$ViewHolder_ViewBinding(AvailableCarsAdapter$ViewHolder target, View source) {
		this.target = target;

		target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
		target.reviewCounter = Utils.findRequiredViewAsType(source, R.id.review_counter, "field 'reviewCounter'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AvailableCarsAdapter$ViewHolder target = this.target;
		// A second unbind throws instead of quietly doing nothing, because the target was already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.logoImageView = null;
		target.titleTextView = null;
		target.ratingBar = null;
		target.reviewCounter = null;
	}
}
