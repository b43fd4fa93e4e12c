/*
 * Connects a brand row holder to its view. Construction looks up the logo, tick and title views by
 * id and assigns each to the holder, and unbind clears all three and the stored holder.
 */
package com.evneria.india.adapter.filters;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandsFilter$BrandsViewHolder_ViewBinding
  implements Unbinder
{
  private BrandsFilter$BrandsViewHolder target;
  
  @UiThread
  public BrandsFilter$BrandsViewHolder_ViewBinding(BrandsFilter$BrandsViewHolder brandsViewHolder, View view)
  {
    this.target = brandsViewHolder;
    // Each lookup fails if the id is missing or the view is not the expected type, and the quoted
    // field name goes into that error.
    brandsViewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.logo, "field 'imageView'", ImageView.class);
    brandsViewHolder.tick = Utils.findRequiredViewAsType(view, R.id.texas_ticks, "field 'tick'", ImageView.class);
    brandsViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    BrandsFilter$BrandsViewHolder brandsViewHolder = this.target;
    if (brandsViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    brandsViewHolder.imageView = null;
    brandsViewHolder.tick = null;
    brandsViewHolder.title = null;
  }
}
