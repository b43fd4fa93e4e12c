/*
 * Supplies spinner titles for the fragment's brand list, reading each title from the brand's name.
 */
package com.evneria.india.fragment.comparison;

import android.content.Context;

import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.model.Brand;

import java.util.List;

final class BrandSpinnerAdapter extends BaseSpinnerAdapter<Brand> {
    private final SelectComparisonFragment fragment;

    BrandSpinnerAdapter(SelectComparisonFragment fragment, Context context, List<Brand> objects) {
        super(context, objects);
        this.fragment = fragment;
    }

    @Override
    public final String getTitle(int position) {
        // A position outside the list gives an empty title instead of throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position).getBrandName() : "";
    }
}
