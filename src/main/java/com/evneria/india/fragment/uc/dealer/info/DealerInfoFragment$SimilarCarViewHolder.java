/*
 * Row holder for the similar-cars list: it keeps the thumbnail and text views of one car item,
 * found through ButterKnife when the holder is built, plus the owning fragment.
 */
package com.evneria.india.fragment.uc.dealer.info;

import com.evneria.india.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DealerInfoFragment$SimilarCarViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(R.id.iv_thumb_nail)
  public ImageView ivThumbNail;
  
  @BindView(R.id.name)
  public TextView tvCarName;
  @BindView(R.id.tv_contact_dealer)
  public TextView tvContactDealer;
  @BindView(R.id.price)
  public TextView price;
  @BindView(R.id.tv_year)
  public TextView tvYear;
  @BindView(R.id.tv_km)
  public TextView tvKm;
  @BindView(R.id.tv_similar_fuel_type)
  public TextView tvFuelType;
  @BindView(R.id.tv_location)
  public TextView tvLocation;
  /**
   * Fragment that owns the list; this class only stores it.
   */
  final DealerInfoFragment fragment;
  
  public DealerInfoFragment$SimilarCarViewHolder(DealerInfoFragment fragment, View view)
  {
    super(view);
    this.fragment = fragment;
    // Binding runs after super(view) so that itemView is already set; until it runs, every
    // @BindView field is null.
    ButterKnife.bind(this, view);
  }
}
