/*
 * Fills the ten public view fields of a UCListingFragment$ViewHolder from its row view and clears
 * them on unbind. The constructor finds each view by id and casts it to its field type, failing
 * with the quoted field description if one is absent. unbind then drops the holder reference and
 * nulls every field, and a second call throws IllegalStateException because the reference is
 * already gone.
 */
package com.evneria.india.fragment.uc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UCListingFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only state the binding keeps apart from the holder's fields.
   */
  private UCListingFragment$ViewHolder target;

  @UiThread
  public UCListingFragment$ViewHolder_ViewBinding(UCListingFragment$ViewHolder target,
      View source) {
    this.target = target;

    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvFuel = Utils.findRequiredViewAsType(source, R.id.tv_fuel, "field 'tvFuel'", TextView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvImgCount'", TextView.class);
    target.tvContactDealer = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContactDealer'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The pager is cast to ViewPager, so the row layout must use that class or a subclass for the
    // cast to pass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCListingFragment$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarName = null;
    target.price = null;
    target.tvKm = null;
    target.tvYear = null;
    target.tvFuel = null;
    target.tvImgCount = null;
    target.tvContactDealer = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.viewPager = null;
  }
}
