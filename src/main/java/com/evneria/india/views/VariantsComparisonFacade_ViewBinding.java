/*
 * Looks up variants_pager under the given source view and stores it in the facade's mVariantsPager
 * field. unbind clears that field and throws if it is called a second time.
 */
package com.evneria.india.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantsComparisonFacade_ViewBinding implements Unbinder {
  private VariantsComparisonFacade target;

  @UiThread
  public VariantsComparisonFacade_ViewBinding(VariantsComparisonFacade target) {
    // The facade is itself the root view searched for the pager.
    this(target, target);
  }

  @UiThread
  public VariantsComparisonFacade_ViewBinding(VariantsComparisonFacade target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a ViewPager.
    target.mVariantsPager = Utils.findRequiredViewAsType(source, R.id.variants_pager, "field 'mVariantsPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantsComparisonFacade target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVariantsPager = null;
  }
}
