/*
 * Butter Knife binding for ModelActivity. The one-argument constructor binds against the window's
 * decor view. The two-argument one lets the base binding bind the parallax views first, then
 * requires the comparison bar. unbind clears that field before the base class clears its own.
 */
package com.evneria.india.activity.newmodel;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity_ViewBinding;

/**
 * Binds ModelActivity's comparison bar on top of the car parallax views of the base binding.
 */
public class ModelActivity_ViewBinding extends CarBaseParallaxActivity_ViewBinding {
  private ModelActivity target;

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mComparisonBarView = Utils.findRequiredView(source, R.id.comparison_view, "field 'mComparisonBarView'");
  }

  @Override
  public void unbind() {
    ModelActivity target = this.target;
    // Nulling target here makes a second unbind throw before it reaches super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComparisonBarView = null;

    super.unbind();
  }
}
