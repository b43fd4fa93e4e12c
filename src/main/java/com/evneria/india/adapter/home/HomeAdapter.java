/*
 * Feeds a RecyclerView from a list of Item cards, using each card's layout id as its view type.
 * getItemViewType records the item it was asked about in currentItem. onCreateViewHolder then uses
 * that item, or the first item with the same layout, to give back a pooled holder or build one
 * from a freshly inflated view. Binding and the attach and detach events go to the item at the
 * holder's position.
 */
package com.evneria.india.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Item> items = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * Set as a side effect of getItemViewType and used by findItemByViewType as a shortcut; it
     * holds the last item whose type was asked for, which need not be the item being created.
     */
    private Item currentItem;

    public HomeAdapter(Context context, List<Item> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        currentItem = items.get(position);
        return currentItem.getLayout();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = findItemByViewType(viewType).getViewHolderFromPool();
        if(viewHolder == null) {
            // viewType is a layout id, so it can be inflated directly; attaching the view to the
            // parent is left to the RecyclerView.
            View view = inflater.inflate(viewType, parent, false);
            viewHolder = findItemByViewType(viewType).getViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The adapter position finds the item that owns this holder. A removed card's holder
        // detaches after its removal, when it has none, and the layout position would name
        // another card.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            items.get(position).onViewDetached(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            items.get(position).onViewAttached(holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns currentItem when its layout matches, else the first item in list order with that
     * layout, so items sharing a layout all get holders from that one item. Throws if no item has
     * the layout.
     */
    private Item findItemByViewType(int viewType) {
        if(currentItem == null || currentItem.getLayout() != viewType) {
            for(int i=0; i<items.size(); ++i) {
                if(items.get(i).getLayout() == viewType) {
                    return items.get(i);
                }
            }
            throw new IllegalStateException("view type not found");
        }
        return currentItem;
    }
}
