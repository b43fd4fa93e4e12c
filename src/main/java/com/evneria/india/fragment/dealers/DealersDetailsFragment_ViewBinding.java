/*
 * Connects the views of a DealersDetailsFragment layout to that fragment's fields, and releases
 * them again. The constructor finds each view by resource id under the given root, casts it to the
 * field's widget type and assigns it. unbind nulls those same fields. Create this once the layout
 * is inflated, and unbind exactly once, because a second call throws.
 */
package com.evneria.india.fragment.dealers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class DealersDetailsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already released.
   */
  private DealersDetailsFragment target;

  /**
   * A missing id or a view of another class makes findRequiredViewAsType fail, and the quoted text
   * names the field in that error.
   */
  @UiThread
  public DealersDetailsFragment_ViewBinding(DealersDetailsFragment target, View source) {
    this.target = target;

    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.baseWrapper, "field 'baseWrapper'", LinearLayout.class);
    target.mapPinImageView = Utils.findRequiredViewAsType(source, R.id.mapPin, "field 'mapPinImageView'", ImageView.class);
    target.dealerNameTextView = Utils.findRequiredViewAsType(source, R.id.dealerName, "field 'dealerNameTextView'", TextView.class);
    target.dealersSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.dealersSubTitle, "field 'dealersSubTitleTextView'", TextView.class);
    target.dealersAddressTextView = Utils.findRequiredViewAsType(source, R.id.dealersAddress, "field 'dealersAddressTextView'", TextView.class);
    target.mailToButton = Utils.findRequiredViewAsType(source, R.id.mailTo, "field 'mailToButton'", TextView.class);
    target.webPageTextView = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPageTextView'", TextView.class);
    target.phoneWrapper = Utils.findRequiredViewAsType(source, R.id.phoneWrapper, "field 'phoneWrapper'", LinearLayout.class);
    target.mailToWrapper = Utils.findRequiredViewAsType(source, R.id.mailToWrapper, "field 'mailToWrapper'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so a repeated call throws instead of
    // clearing twice.
    DealersDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
    target.mapPinImageView = null;
    target.dealerNameTextView = null;
    target.dealersSubTitleTextView = null;
    target.dealersAddressTextView = null;
    target.mailToButton = null;
    target.webPageTextView = null;
    target.phoneWrapper = null;
    target.mailToWrapper = null;
  }
}
