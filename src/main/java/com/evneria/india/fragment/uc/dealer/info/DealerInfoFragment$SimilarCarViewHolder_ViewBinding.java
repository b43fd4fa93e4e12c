/*
 * Binding for SimilarCarViewHolder: the constructor looks up each required view by id, casts it
 * and stores it in the holder's fields, and unbind clears those fields again. Calls must come in
 * that order, and unbind may run only once, because a second call finds target null and throws.
 */
package com.evneria.india.fragment.uc.dealer.info;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealerInfoFragment$SimilarCarViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private DealerInfoFragment$SimilarCarViewHolder target;
  
  @UiThread
  public DealerInfoFragment$SimilarCarViewHolder_ViewBinding(DealerInfoFragment$SimilarCarViewHolder target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type, so the row layout must contain all eight ids with these view types.
    target.ivThumbNail = Utils.findRequiredViewAsType(source, R.id.iv_thumb_nail, "field 'ivThumbNail'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvCarName'", TextView.class);
    target.tvContactDealer = Utils.findRequiredViewAsType(source, R.id.tv_contact_dealer, "field 'tvContactDealer'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_similar_fuel_type, "field 'tvFuelType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    DealerInfoFragment$SimilarCarViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;
    target.ivThumbNail = null;
    target.tvCarName = null;
    target.tvContactDealer = null;
    target.price = null;
    target.tvYear = null;
    target.tvKm = null;
    target.tvFuelType = null;
    target.tvLocation = null;
  }
}
