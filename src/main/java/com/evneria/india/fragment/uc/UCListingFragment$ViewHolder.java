/*
 * Holds the views of one used-car listing row: an image pager with left and right arrow images,
 * and text views for the car name, price, km, year, fuel, photo count and contact. The constructor
 * binds all of them from the row view through ButterKnife and keeps a reference to the owning
 * UCListingFragment.
 */
package com.evneria.india.fragment.uc;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

public class UCListingFragment$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.vpager)
  public ViewPager viewPager;

  @BindView(R.id.iv_right)
  public ImageView ivRight;

  @BindView(R.id.iv_left)
  public ImageView ivLeft;

  @BindView(R.id.tv_contact)
  public TextView tvContactDealer;

  @BindView(R.id.tv_photo_count)
  public TextView tvImgCount;

  @BindView(R.id.tv_fuel)
  public TextView tvFuel;

  @BindView(R.id.tv_year)
  public TextView tvYear;

  @BindView(R.id.tv_km)
  public TextView tvKm;

  @BindView(R.id.tv_price)
  public TextView price;

  @BindView(R.id.tv_car_name)
  public TextView tvCarName;

  final UCListingFragment fragment;

  public UCListingFragment$ViewHolder(UCListingFragment fragment, View view) {
    super(view);

    this.fragment = fragment;
    // Binding in the constructor means every field is set before the holder is used; a missing id
    // fails here.
    ButterKnife.bind(this, view);
  }
}
