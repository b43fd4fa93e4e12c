package com.evneria.india.fragment.uc.dealer.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the views of one similar-car row. All of them are looked up once, in the constructor.
 */
public class DealerInfoFragment$SimilarCarViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(2131362178)
  public ImageView ivThumbNail;
  
  @BindView(2131362747)
  public TextView tvCarName;
  @BindView(2131362752)
  public TextView tvContactDealer;
  @BindView(2131362382)
  public TextView price;
  @BindView(2131362803)
  public TextView tvYear;
  @BindView(2131362769)
  public TextView tvKm;
  @BindView(2131362764)
  public TextView tvFuelType;
  @BindView(2131362773)
  public TextView tvLocation;
  final DealerInfoFragment fragment;
  
  public DealerInfoFragment$SimilarCarViewHolder(DealerInfoFragment fragment, View view)
  {
    super(view);
    this.fragment = fragment;
    // Until this call returns, every view field of the holder is null.
    ButterKnife.bind(this, view);
  }
}
