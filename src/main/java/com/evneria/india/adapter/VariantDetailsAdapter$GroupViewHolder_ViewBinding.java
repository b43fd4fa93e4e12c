/*
 * Connects a group row's holder to its layout: the constructor finds four required child views in
 * the inflated row by id and stores them in the holder's fields, and unbind later sets those
 * fields back to null and drops the holder reference.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantDetailsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private VariantDetailsAdapter.GroupViewHolder target;

  @UiThread
  public VariantDetailsAdapter$GroupViewHolder_ViewBinding(
      VariantDetailsAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseWrapper'", RelativeLayout.class);
    target.groupHeaderTextView = Utils.findRequiredViewAsType(source, R.id.group_header_text, "field 'groupHeaderTextView'", TextView.class);
    target.dropDownImageView = Utils.findRequiredViewAsType(source, R.id.drop_down_icon, "field 'dropDownImageView'", ImageView.class);
    // The divider is kept as a plain View, so no type check is made on it.
    target.bottomDividerView = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantDetailsAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
    target.groupHeaderTextView = null;
    target.dropDownImageView = null;
    target.bottomDividerView = null;
  }
}
