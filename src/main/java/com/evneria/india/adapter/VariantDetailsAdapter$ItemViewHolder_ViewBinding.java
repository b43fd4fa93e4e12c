/*
 * Connects an item row's holder to its layout: the constructor looks up the header, value and
 * description text views by id and assigns them to the holder, and unbind nulls them again.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VariantDetailsAdapter.ItemViewHolder target;

  @UiThread
  public VariantDetailsAdapter$ItemViewHolder_ViewBinding(VariantDetailsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or is
    // not a TextView.
    target.itemHeaderTextView = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeaderTextView'", TextView.class);
    target.itemValueTextView = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValueTextView'", TextView.class);
    target.itemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantDetailsAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once: the stored holder is cleared below, so a repeat call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeaderTextView = null;
    target.itemValueTextView = null;
    target.itemDescriptionTextView = null;
  }
}
