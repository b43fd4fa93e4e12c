/*
 * Turns a list of Model objects into dropdown or list rows, each a single black text line of brand
 * name and complect name. The adapter keeps the list it is given and swaps it wholesale through
 * setList, which also asks attached views to redraw. getFilter builds a new SearchHintFilter over
 * this adapter on each call.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evneria.india.model.Model;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchHintFilter;

public class SearchHintAdapter extends BaseAdapter implements Filterable {

    private List<Model> models = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up once
     * observers are notified.
     */
    public SearchHintAdapter(@NonNull Context context, int resource, List<Model> models) {
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int index) {
        return models.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call. The casts below rely on the root of
        // simple_list_item_1 being a TextView.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

        Model item = (Model) getItem(position);
        ((TextView) view).setText(item.getBrandName() + " " + item.getComplectName());
        ((TextView) view).setTextColor(ContextCompat.getColor(parent.getContext(), android.R.color.black));

        return view;
    }

    public void setList(List<Model> list) {
        // Replacing the reference alone would not redraw anything, so notifyDataSetChanged must
        // follow.
        models = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new SearchHintFilter(this, (byte) 0);
    }
}
