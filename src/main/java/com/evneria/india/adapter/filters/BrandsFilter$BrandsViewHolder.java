package com.evneria.india.adapter.filters;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the logo, tick and name views, all bound by ButterKnife in the package-private
 * constructor.
 */
public class BrandsFilter$BrandsViewHolder
  extends ViewHolder
{
  @BindView(2131362114)
  public ImageView imageView;
  @BindView(2131362179)
  ImageView tick;
  @BindView(2131362611)
  public TextView title;
  
  BrandsFilter$BrandsViewHolder(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }
}
