/*
 * Links the car_tv view to SelectSellCarActivity.carTextView after the base class has bound its
 * own views, and clears that link on unbind. Unbinding a second time throws IllegalStateException,
 * because the target reference is nulled on the first call. The single-argument constructor
 * searches the window's decor view, so the content must be set before binding.
 */
package com.evneria.india.activity.sellcar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.BaseSearchActivity_ViewBinding;

public class SelectSellCarActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private SelectSellCarActivity target;

  @UiThread
  public SelectSellCarActivity_ViewBinding(SelectSellCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSellCarActivity_ViewBinding(SelectSellCarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.carTextView = Utils.findRequiredViewAsType(source, R.id.car_tv, "field 'carTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSellCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carTextView = null;

    super.unbind();
  }
}
