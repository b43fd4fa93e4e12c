/*
 * Base RecyclerView adapter that shows a list of cars followed by one footer row holding a loading
 * spinner. Subclasses supply the item layout, the item holder and the item binding. This class
 * decides which position is the footer, creates the footer holder, and shows or hides its spinner
 * from the shouldShowContentLoader flag when the footer is bound.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;

import java.util.List;

public abstract class BaseCarsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_FOOTER = 1;
    protected static final int TYPE_ITEM = 0;
    /**
     * Set to 0 to drop the footer, because getItemViewType then never matches a real position.
     */
    protected int footerCount = 1;
    /**
     * Subtracted from an adapter position to get the index into cars; no header view type exists
     * in this class.
     */
    protected int headerCount = 0;
    protected List<T> cars;
    protected boolean shouldShowContentLoader = false;

    public BaseCarsAdapter(List<T> cars) {
        this.cars = cars;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResourceId(), parent, false);
                return createViewHolder(v);

            case TYPE_FOOTER:
                return new BaseCarsAdapter$FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer_content_loader, parent, false));
        }
        // Reached only for view types other than 0 and 1.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                // position - headerCount maps adapter positions to list indexes.
                onBindViewItemViewHolder(cars.get(position - headerCount), holder);
                break;

            case TYPE_FOOTER:
                ((BaseCarsAdapter$FooterViewHolder) holder).progressBar.setVisibility(shouldShowContentLoader ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields footerCount + headerCount rows, so the footer can show before
        // data arrives.
        return cars != null ? cars.size() + footerCount + headerCount : footerCount + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 cars with footerCount 1 give 6 rows, and position 5 is the footer. With
        // footerCount 0 the count is 5 and no position equals it, so every row is an item.
        return position == getItemCount() - footerCount ? TYPE_FOOTER : TYPE_ITEM;
    }

    public boolean isShouldShowContentLoader() {
        return shouldShowContentLoader;
    }

    public void setShouldShowContentLoader(boolean shouldShowContentLoader) {
        // Does not notify the adapter, so the footer keeps its old visibility until a notify call
        // rebinds it.
        this.shouldShowContentLoader = shouldShowContentLoader;
    }

    protected abstract void onBindViewItemViewHolder(T car, RecyclerView.ViewHolder holder);

    protected abstract RecyclerView.ViewHolder createViewHolder(View v);

    /**
     * This should return resource id of the layout which is to be inflated.
     */
    protected abstract int getItemLayoutResourceId();

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }
}
