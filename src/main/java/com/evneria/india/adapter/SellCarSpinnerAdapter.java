/*
 * Fixes the title and item layouts that BaseSpinnerAdapter uses for sell-car spinners, and leaves
 * the rest of the abstract work to subclasses.
 */
package com.evneria.india.adapter;

import android.content.Context;

import com.evneria.india.R;

import java.util.List;

public abstract class SellCarSpinnerAdapter<T> extends BaseSpinnerAdapter<T>{


    public SellCarSpinnerAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    protected int getSpinnerTitleLayoutResource() {
        return R.layout.item_sell_car_title;
    }

    @Override
    protected int getSpinnerItemLayoutResource() {
        return R.layout.item_car_title;
    }


}
