/*
 * Connects a seating capacity row holder to its view. Construction finds the title TextView by id
 * and assigns it to the holder, and unbind drops both the holder and its title reference.
 */
package com.evneria.india.adapter.filters;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarSeaterFilter$ViewHolder_ViewBinding
  implements Unbinder
{
  private CarSeaterFilter$ViewHolder target;
  
  @UiThread
  public CarSeaterFilter$ViewHolder_ViewBinding(CarSeaterFilter$ViewHolder viewHolder, View view)
  {
    this.target = viewHolder;
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.filter_title, "field 'title'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CarSeaterFilter$ViewHolder viewHolder = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    viewHolder.title = null;
  }
}
