/*
 * An abstract DialogSpinnerAdapter that only fixes the spinner item layout to dialog_spinner_item;
 * everything else comes from the base class or its subclasses.
 */
package com.evneria.india.adapter;

import android.content.Context;

import com.evneria.india.R;

import java.util.List;

public abstract class PeriodSpinnerAdapter<T> extends DialogSpinnerAdapter<T> {

    public PeriodSpinnerAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    protected int getSpinnerItemLayoutResource() {
        return R.layout.dialog_spinner_item;
    }
}
