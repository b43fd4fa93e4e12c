/*
 * Connects a VariantHeaderViewHolder to its layout. The constructor looks up each view by resource
 * ID under the given root and stores it in the matching holder field, and unbind clears those
 * fields again. The lookups are the required kind, so a missing view or a view of the wrong class
 * fails at bind time with a message naming the field, rather than leaving a null for later code.
 * The holder stays referenced until unbind, which may run only once.
 */
package com.evneria.india.model.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private VariantHeaderViewHolder target;

  /**
   * Runs on the UI thread through ButterKnife.bind in the holder's constructor, before the holder
   * touches any bound view.
   */
  @UiThread
  public VariantHeaderViewHolder_ViewBinding(VariantHeaderViewHolder target, View source) {
    this.target = target;

    // IDs here come from R, while the holder's annotations use R2; both must name the same views.
    target.mColorsWrapper = Utils.findRequiredViewAsType(source, R.id.colors_wrapper, "field 'mColorsWrapper'", FrameLayout.class);
    target.mVariantColorsView = Utils.findRequiredViewAsType(source, R.id.model_color_recycler, "field 'mVariantColorsView'", RecyclerView.class);
    target.mOnRoadPriceTextView = Utils.findRequiredViewAsType(source, R.id.on_road_price_text, "field 'mOnRoadPriceTextView'", TextView.class);
    target.mRupeeTextView = Utils.findRequiredViewAsType(source, R.id.rupee_indian_text_view, "field 'mRupeeTextView'", TextView.class);
    target.mOnRoadPriceButton = Utils.findRequiredViewAsType(source, R.id.on_road_price_button, "field 'mOnRoadPriceButton'", Button.class);
    target.mEmiTextView = Utils.findRequiredViewAsType(source, R.id.emi_text, "field 'mEmiTextView'", TextView.class);
    target.mCalculateEmiButton = Utils.findRequiredViewAsType(source, R.id.emi_calc_button, "field 'mCalculateEmiButton'", Button.class);
    target.mGalleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler_view, "field 'mGalleryRecyclerView'", RecyclerView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionTextView'", TextView.class);
    target.mDescriptionReadMore = Utils.findRequiredViewAsType(source, R.id.text_read_more, "field 'mDescriptionReadMore'", TextView.class);
    target.mCompareButton = Utils.findRequiredViewAsType(source, R.id.model_compare_button, "field 'mCompareButton'", Button.class);
    target.mVariantsWrapper = Utils.findRequiredViewAsType(source, R.id.model_variants_wrapper, "field 'mVariantsWrapper'", LinearLayout.class);
    target.mFrameVariants = Utils.findRequiredViewAsType(source, R.id.frame_variants, "field 'mFrameVariants'", FrameLayout.class);
    target.fuelTypeTextView = Utils.findRequiredViewAsType(source, R.id.fuel_type_text_view, "field 'fuelTypeTextView'", TextView.class);
    target.powerTextView = Utils.findRequiredViewAsType(source, R.id.power_text_view, "field 'powerTextView'", TextView.class);
    target.torqueTextView = Utils.findRequiredViewAsType(source, R.id.torque_text_view, "field 'torqueTextView'", TextView.class);
    target.seatingCapacityTextView = Utils.findRequiredViewAsType(source, R.id.seating_capacity_text_view, "field 'seatingCapacityTextView'", TextView.class);
    target.bodyTypeTextView = Utils.findRequiredViewAsType(source, R.id.boot_space_text_view, "field 'bodyTypeTextView'", TextView.class);
    target.mBookingButton = Utils.findRequiredViewAsType(source, R.id.btnBook, "field 'mBookingButton'", Button.class);
    // These two fields are plain View, so no class check is made on them.
    target.mReadMorePanel = Utils.findRequiredView(source, R.id.panel_read_more, "field 'mReadMorePanel'");
    target.mReadMoreDivider = Utils.findRequiredView(source, R.id.text_read_more_divider, "field 'mReadMoreDivider'");
  }

  /**
   * Nulls every field that the constructor set, so the views can be freed while the holder lives
   * on.
   */
  @Override
  @CallSuper
  public void unbind() {
    VariantHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mColorsWrapper = null;
    target.mVariantColorsView = null;
    target.mOnRoadPriceTextView = null;
    target.mRupeeTextView = null;
    target.mOnRoadPriceButton = null;
    target.mEmiTextView = null;
    target.mCalculateEmiButton = null;
    target.mGalleryRecyclerView = null;
    target.mDescriptionTextView = null;
    target.mDescriptionReadMore = null;
    target.mCompareButton = null;
    target.mVariantsWrapper = null;
    target.mFrameVariants = null;
    target.fuelTypeTextView = null;
    target.powerTextView = null;
    target.torqueTextView = null;
    target.seatingCapacityTextView = null;
    target.bodyTypeTextView = null;
    target.mBookingButton = null;
    target.mReadMorePanel = null;
    target.mReadMoreDivider = null;
  }
}
