/*
 * Base Spinner adapter that renders each item's title, supplied by getTitle, as HTML in two
 * layouts: a collapsed title view and a drop-down row. Each view is tagged with a string resource
 * naming its kind, so a recycled view is reused only for the same kind. addItem, addItems and
 * clear change the list without notifying. addNewData swaps in a copy and notifies.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {
    /**
     * Starts empty. The second constructor replaces it with the caller's list by reference.
     */
    protected List<T> mItems = new ArrayList<>();
    private Context context;
    private TextView titleTextView;

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    public BaseSpinnerAdapter(Context context, List<T> mItems) {
        this.context = context;
        this.mItems = mItems;
    }

    public void clear() {
        mItems.clear();
    }

    public abstract String getTitle(int position);

    public void addItem(T item) {
        mItems.add(item);
    }

    public void addItems(List<T> items) {
        mItems.addAll(items);
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this has no bounds or null check, so an invalid index throws.
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        View v;
        // Reuses the view only if its tag marks it as a drop-down row. A title view passed here is
        // replaced by a newly inflated row.
        if (view == null || !view.getTag().toString().equals(context.getString(R.string.spinner_dropdown))) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(getSpinnerItemLayoutResource(), parent, false);
            v.setTag(context.getString(R.string.spinner_dropdown));
        } else {
            v = view;
        }

        ((TextView) v.findViewById(R.id.item_title)).setText(Html.fromHtml(getTitle(position)));

        return v;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final View rootView;

        // Follows the same reuse rule as the drop-down, keyed on the spinner_title tag.
        if (view == null || !view.getTag().toString().equals(context.getString(R.string.spinner_title))) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(getSpinnerTitleLayoutResource(), parent, false);
            rootView.setTag(context.getString(R.string.spinner_title));
        } else {
            rootView = view;
        }
        // Keeps the text view of the most recently bound title so getTitleTextView can reach it.
        // It is null before the first getView.
        titleTextView = ((TextView) rootView.findViewById(R.id.spinnerTarget));
        titleTextView.setText(Html.fromHtml(getTitle(position)));
        return rootView;
    }

    public void addNewData(List<T> items) {
        // Copying means later changes to the passed list do not affect the spinner.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Overridable layouts. Each must contain the view id that its method looks up for the text.
     */
    protected int getSpinnerTitleLayoutResource() {
        return R.layout.spinner_title_view;
    }

    protected int getSpinnerItemLayoutResource() {
        return R.layout.spinner_item_view;
    }
}
