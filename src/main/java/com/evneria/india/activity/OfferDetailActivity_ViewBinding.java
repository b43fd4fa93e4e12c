/*
 * Wires OfferDetailActivity's annotated fields and its onClick handler to views in the activity
 * layout, and undoes that wiring in unbind. The single-argument constructor binds against the
 * window's decor view. The two-argument one looks up each required view by id and fails with the
 * field or method name in the message if a view is missing or of the wrong type. The three
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.SpecialOfferFacade;

public class OfferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is how a second unbind call is detected.
   */
  private OfferDetailActivity target;

  private View viewBookTestDrive;

  private View viewRequestForBooking;

  private View viewClose;

  @UiThread
  public OfferDetailActivity_ViewBinding(OfferDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailActivity_ViewBinding(final OfferDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWorthTextView = Utils.findRequiredViewAsType(source, R.id.text_view_variant_worth, "field 'mWorthTextView'", TextView.class);
    target.mVariantCarImage = Utils.findRequiredViewAsType(source, R.id.image_view_variant_car, "field 'mVariantCarImage'", ImageView.class);
    target.mVariantOfferViewContainer = Utils.findRequiredViewAsType(source, R.id.layout_variant_offers_container, "field 'mVariantOfferViewContainer'", LinearLayout.class);
    target.mLoader = Utils.findRequiredView(source, R.id.layout_variant_loader, "field 'mLoader'");
    target.specialOfferFacade = Utils.findRequiredViewAsType(source, R.id.view_special_offer, "field 'specialOfferFacade'", SpecialOfferFacade.class);
    // Each of the three clickable views gets a DebouncingOnClickListener that forwards to the same
    // target.onClick, which then switches on the view id.
    view = Utils.findRequiredView(source, R.id.button_book_test_drive, "method 'onClick'");
    viewBookTestDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_request_for_booking, "method 'onClick'");
    viewRequestForBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so they are not used after
    // unbinding.
    target.mWorthTextView = null;
    target.mVariantCarImage = null;
    target.mVariantOfferViewContainer = null;
    target.mLoader = null;
    target.specialOfferFacade = null;

    viewBookTestDrive.setOnClickListener(null);
    viewBookTestDrive = null;
    viewRequestForBooking.setOnClickListener(null);
    viewRequestForBooking = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
