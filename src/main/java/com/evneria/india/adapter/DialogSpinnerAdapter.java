/*
 * Abstract spinner adapter that only supplies dialog-style layouts for the title view and the item
 * rows; everything else comes from BaseSpinnerAdapter or subclasses.
 */
package com.evneria.india.adapter;

import android.content.Context;

import com.evneria.india.R;

import java.util.List;

public abstract class DialogSpinnerAdapter<T> extends BaseSpinnerAdapter<T> {


    public DialogSpinnerAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    protected int getSpinnerTitleLayoutResource() {
        return R.layout.item_dialog_spinner_title_view;
    }

    @Override
    protected int getSpinnerItemLayoutResource() {
        return R.layout.item_dialog_spinner;
    }
}
