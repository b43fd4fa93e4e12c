/*
 * Connects the brand row to its layout. It finds the inner list and the "more" label by id, stores
 * both in the holder, and attaches the listener that forwards label clicks to seeMore. The label
 * view is also kept here so that unbind can detach that listener and release the view.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding implements Unbinder {
    private ItemBrandsFilter$ItemBrandsViewHolder holder;
    private View tvMoreView;

    @UiThread
    public ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding(ItemBrandsFilter$ItemBrandsViewHolder holder, View view) {
        this.holder = holder;
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_single_pane_filter, "field 'recyclerView'", RecyclerView.class);
        // The label is first fetched as a plain View, so the same object can be cast into the
        // holder's TextView field and can also receive the click listener.
        View tvMoreFindRequiredView = Utils.findRequiredView(view, R.id.tv_more, "field 'tvMore' and method 'seeMore'");
        holder.tvMore = Utils.castView(tvMoreFindRequiredView, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = tvMoreFindRequiredView;
        tvMoreFindRequiredView.setOnClickListener(new ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding$1(this, holder));
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemBrandsFilter$ItemBrandsViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.recyclerView = null;
        holder.tvMore = null;
        // Removing the listener drops the label view's link, through the listener, to this binding
        // and the holder.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
