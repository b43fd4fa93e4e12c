/*
 * Reached through ButterKnife.bind in ReviewDetailsFragment. It fills that fragment's four
 * annotated view fields from the inflated layout. Each lookup throws IllegalStateException naming
 * the field when the id is missing or the view has another type. unbind nulls the fields once.
 */
package com.evneria.india.fragment.newmodels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the views of ReviewDetailsFragment from the given root view and clears them again in
 * unbind.
 */
public class ReviewDetailsFragment_ViewBinding implements Unbinder {
  private ReviewDetailsFragment target;

  @UiThread
  public ReviewDetailsFragment_ViewBinding(ReviewDetailsFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.review_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mBylineTextView = Utils.findRequiredViewAsType(source, R.id.review_byline_text_view, "field 'mBylineTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.review_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.review_text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of repeating the work.
    ReviewDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mBylineTextView = null;
    target.mRatingBar = null;
    target.mTextView = null;
  }
}
