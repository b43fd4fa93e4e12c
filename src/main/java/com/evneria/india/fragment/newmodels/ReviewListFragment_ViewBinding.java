/*
 * Looks up five views in a fragment's inflated layout and assigns them to its fields, then clears
 * those fields again on unbind. The constructor does every lookup at once, so the layout must
 * already be inflated when it runs. Unbind works only once: clearing the stored target makes a
 * second call throw.
 */
package com.evneria.india.fragment.newmodels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ReviewListFragment_ViewBinding implements Unbinder {
  private ReviewListFragment target;

  @UiThread
  public ReviewListFragment_ViewBinding(ReviewListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is absent from source; the quoted
    // field name appears in that error so the missing binding can be traced.
    target.variantDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.variants_list_recycler_view, "field 'variantDetailsRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check is applied to this one.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.onRoadPriceTextView = Utils.findRequiredViewAsType(source, R.id.on_road_price_text_view, "field 'onRoadPriceTextView'", TextView.class);
    target.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.rupee_text_view, "field 'rupeeTextView'", TextView.class);
    target.onRoadPriceButton = Utils.findRequiredViewAsType(source, R.id.on_road_price_button, "field 'onRoadPriceButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what turns any later unbind into the
    // IllegalStateException above.
    this.target = null;

    target.variantDetailsRecyclerView = null;
    target.shadowView = null;
    target.onRoadPriceTextView = null;
    target.rupeeTextView = null;
    target.onRoadPriceButton = null;
  }
}
