/*
 * Adds the car header views to what the base parallax binding fills, so one source view supplies
 * both sets of fields. This class keeps its own target field alongside the super class's, and each
 * level clears only the fields it set.
 */
package com.evneria.india.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds CarBaseParallaxActivity's header views on top of the parallax views bound by the base
 * class binding. unbind clears this class's fields first and then calls the super unbind.
 */
public class CarBaseParallaxActivity_ViewBinding extends BaseParallaxActivity_ViewBinding {
  private CarBaseParallaxActivity target;

  @UiThread
  public CarBaseParallaxActivity_ViewBinding(CarBaseParallaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBaseParallaxActivity_ViewBinding(CarBaseParallaxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.car_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.car_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingCountTextView = Utils.findRequiredViewAsType(source, R.id.car_rating_count_text_view, "field 'mRatingCountTextView'", TextView.class);
    // An optional lookup: layouts without the colours pager leave mColorsPager null instead of
    // throwing, which is why the activity checks it for null before use.
    target.mColorsPager = Utils.findOptionalViewAsType(source, R.id.car_colors_pager, "field 'mColorsPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarBaseParallaxActivity target = this.target;
    // Because this class holds its own target, a second unbind throws here before the super call
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRatingBar = null;
    target.mRatingCountTextView = null;
    target.mColorsPager = null;

    // Called last, so the base views are cleared after this class's fields.
    super.unbind();
  }
}
