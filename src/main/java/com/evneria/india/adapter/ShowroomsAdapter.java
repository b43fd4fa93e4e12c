/*
 * Feeds a spinner of ShowroomDetails entries, inflating spinner_car_showroom with the application
 * context. The closed spinner shows only the selected showroom's address with a down-arrow icon.
 * Each dropdown row shows dealer name over address and hides its container view on the last row.
 * Both paths reuse a CarItemViewHolder kept as the row's tag, and the count comes from the
 * showrooms list.
 */
package com.evneria.india.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.lmsResponseModels.ShowroomDetails;

import java.util.List;

import unnamed.CarItemViewHolder;

@SuppressWarnings("WeakerAccess")
public class ShowroomsAdapter extends ArrayAdapter {

    private List<ShowroomDetails> showrooms;

    /**
     * No items are handed to ArrayAdapter, so getCount is overridden to read the showrooms list
     * instead.
     */
    public ShowroomsAdapter(List<ShowroomDetails> showrooms) {
        super(App.getContext(), R.layout.spinner_car_showroom);
        this.showrooms = showrooms;
    }

    @Override
    public int getCount() {
        return showrooms.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CarItemViewHolder holder;
        // A new view gets a holder filled from its title, subtitle and container children, while a
        // recycled view already carries its holder as the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.spinner_car_showroom, parent, false);
            holder = new CarItemViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.subtitleView = convertView.findViewById(R.id.subtitle);
            holder.container = convertView.findViewById(R.id.container);
        } else {
            holder = (CarItemViewHolder) convertView.getTag();
        }

        // Storing the holder lets the next call that recycles this view skip the findViewById
        // lookups.
        convertView.setTag(holder);

        ShowroomDetails selection = showrooms.get(position);

        holder.titleView.setText(selection.address);

        // Icon and visibility are reset on every bind because a recycled view keeps whatever the
        // previous bind set.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_arrow_bottom, 0);
        holder.subtitleView.setVisibility(View.GONE);
        holder.container.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CarItemViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.spinner_car_showroom, parent, false);
            holder = new CarItemViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.subtitleView = convertView.findViewById(R.id.subtitle);
            holder.container = convertView.findViewById(R.id.container);
        } else {
            holder = (CarItemViewHolder) convertView.getTag();
        }

        convertView.setTag(holder);
        ShowroomDetails item = showrooms.get(position);

        // Clears the arrow that getView adds, so dropdown rows have no right-hand drawable.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.titleView.setText(item.dealerName);
        holder.subtitleView.setText(item.address);
        holder.subtitleView.setVisibility(View.VISIBLE);
        // Only the last row gets position + 1 == getCount. With 3 showrooms, position 2 hides the
        // container and positions 0 and 1 show it.
        if (position + 1 == getCount()) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Every inflation uses the App context rather than the parent's context.
     */
    private static LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(App.getContext());
    }
}
