/*
 * Supplies spinner titles for body types by resolving each enum's name resource through the
 * fragment.
 */
package com.evneria.india.fragment.comparison;

import android.content.Context;

import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.model.enums.CarTypeEnum;

import java.util.List;

final class CarTypeSpinnerAdapter extends BaseSpinnerAdapter<CarTypeEnum> {
    private final SelectComparisonFragment fragment;

    CarTypeSpinnerAdapter(SelectComparisonFragment fragment, Context context, List<CarTypeEnum> objects) {
        super(context, objects);
        this.fragment = fragment;
    }

    @Override
    public final String getTitle(int position) {
        // A position outside the list gives an empty title.
        return (position >= 0 && position < mItems.size()) ? fragment.getString(mItems.get(position).getNameRes()) : "";
    }
}
