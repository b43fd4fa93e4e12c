/*
 * Holds one brand filter row, made of a logo image, a tick image shown for selected brands and the
 * brand title, all bound from the item view at construction.
 */
package com.evneria.india.adapter.filters;

import com.evneria.india.R;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BrandsFilter$BrandsViewHolder
  extends ViewHolder
{
  @BindView(R.id.logo)
  public ImageView imageView;
  @BindView(R.id.texas_ticks)
  ImageView tick;
  @BindView(R.id.title)
  public TextView title;
  
  BrandsFilter$BrandsViewHolder(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }
}
