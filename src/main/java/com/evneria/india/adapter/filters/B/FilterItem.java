/*
 * Extends the list-item contract with a list of selected string values and a way to reset that
 * selection.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.evneria.india.adapter.home.Item;

import java.util.List;

public interface FilterItem<T extends ViewHolder> extends Item<T> {
    List<String> getValues();
    void reset();
}
