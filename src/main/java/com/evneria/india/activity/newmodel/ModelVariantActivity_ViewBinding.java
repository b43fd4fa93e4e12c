/*
 * Binds ModelVariantActivity's variant list and comparison bar from the inflated layout, on top of
 * the bindings of CarBaseParallaxActivity_ViewBinding. The constructor calls super first, so the
 * parent's views are bound before these two. unbind clears these two fields before calling
 * super.unbind, which reverses that order.
 */
package com.evneria.india.activity.newmodel;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity_ViewBinding;

/**
 * Binds ModelVariantActivity's details list and comparison bar on top of the car parallax views.
 */
public class ModelVariantActivity_ViewBinding extends CarBaseParallaxActivity_ViewBinding {
  private ModelVariantActivity target;

  @UiThread
  public ModelVariantActivity_ViewBinding(ModelVariantActivity target) {
    // With no source view given, the window's decor view is searched. Binding must therefore
    // happen after setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelVariantActivity_ViewBinding(ModelVariantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.variant_details_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mComparisonBarView = Utils.findRequiredView(source, R.id.comparison_view, "field 'mComparisonBarView'");
  }

  @Override
  public void unbind() {
    ModelVariantActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mComparisonBarView = null;

    super.unbind();
  }
}
