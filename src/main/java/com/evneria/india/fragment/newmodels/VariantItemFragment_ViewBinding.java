/*
 * Looks up the eight views of a variant card and assigns them to the fragment's fields, and clears
 * those fields again on unbind. VariantItemFragment.onCreateView runs this binding before
 * populateViews, which depends on every field being set. After unbind the fields are null, so view
 * code must not run again until the fragment binds a new view.
 */
package com.evneria.india.fragment.newmodels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantItemFragment_ViewBinding implements Unbinder {
  private VariantItemFragment target;

  @UiThread
  public VariantItemFragment_ViewBinding(VariantItemFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from source, naming the field in the
    // error, rather than leaving a null for populateViews to hit later.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mRupeeTextView = Utils.findRequiredViewAsType(source, R.id.rupee_text_view, "field 'mRupeeTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mFuelInfoTextView = Utils.findRequiredViewAsType(source, R.id.fuel_info_text_view, "field 'mFuelInfoTextView'", TextView.class);
    // The wrapper and the inner feature layout are separate views: the fragment hides the first
    // and fills the second.
    target.mWrapperKeyFeatures = Utils.findRequiredViewAsType(source, R.id.wrapper_key_features, "field 'mWrapperKeyFeatures'", LinearLayout.class);
    target.mLayoutKeyFeatures = Utils.findRequiredViewAsType(source, R.id.layout_features, "field 'mLayoutKeyFeatures'", LinearLayout.class);
    target.mCompareTextView = Utils.findRequiredViewAsType(source, R.id.comparison_text_view, "field 'mCompareTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantItemFragment target = this.target;
    // A second unbind finds target cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views themselves are not changed.
    target.mCardView = null;
    target.mRupeeTextView = null;
    target.mPriceTextView = null;
    target.mTitleTextView = null;
    target.mFuelInfoTextView = null;
    target.mWrapperKeyFeatures = null;
    target.mLayoutKeyFeatures = null;
    target.mCompareTextView = null;
  }
}
