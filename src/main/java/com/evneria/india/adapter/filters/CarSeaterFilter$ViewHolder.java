/*
 * Holds one seating capacity filter row and binds its title TextView from the given item view when
 * the holder is built.
 */
package com.evneria.india.adapter.filters;

import com.evneria.india.R;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CarSeaterFilter$ViewHolder
  extends ViewHolder
{
  @BindView(R.id.filter_title)
  TextView title;
  
  public CarSeaterFilter$ViewHolder(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }
}
