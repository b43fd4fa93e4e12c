/*
 * Connects a SelectVariantPaymentFragment to its inflated layout: the constructor looks up four
 * views by id, stores them in the fragment's fields, and sends clicks on the next button to the
 * fragment's onClick. unbind undoes this by clearing those fields and removing the click listener,
 * and it works only once.
 */
package com.evneria.india.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SelectVariantPaymentFragment_ViewBinding implements Unbinder {
  private SelectVariantPaymentFragment target;

  /**
   * The next button has no field on the fragment, so its view is kept here so that unbind can
   * remove its listener.
   */
  private View nextButtonView;

  @UiThread
  public SelectVariantPaymentFragment_ViewBinding(final SelectVariantPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the source layout, and the quoted
    // text names the field or method in that error.
    target.mColorsWrapper = Utils.findRequiredView(source, R.id.colors_wrapper, "field 'mColorsWrapper'");
    target.mModelColorsView = Utils.findRequiredViewAsType(source, R.id.model_colors_view, "field 'mModelColorsView'", RecyclerView.class);
    target.mVariantSpinner = Utils.findRequiredViewAsType(source, R.id.variant_spinner, "field 'mVariantSpinner'", Spinner.class);
    target.mVariantImage = Utils.findRequiredViewAsType(source, R.id.variant_image, "field 'mVariantImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVariantPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call fails at the null check
    // above.
    this.target = null;

    target.mColorsWrapper = null;
    target.mModelColorsView = null;
    target.mVariantSpinner = null;
    target.mVariantImage = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
