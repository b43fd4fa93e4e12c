/*
 * Finds the three brand-cell views by id and stores them in the holder's public fields, then sets
 * them back to null on unbind. Each lookup goes through a required-view call, so a missing id or a
 * view of the wrong type fails at once with an error naming the field.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemBrandsFilter$BrandsViewHolder_ViewBinding implements Unbinder {
    private ItemBrandsFilter$BrandsViewHolder holder;

    @UiThread
    public ItemBrandsFilter$BrandsViewHolder_ViewBinding(ItemBrandsFilter$BrandsViewHolder holder, View view) {
        this.holder = holder;
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_brand_thumbnail, "field 'imageView'", ImageView.class);
        holder.tick = Utils.findRequiredViewAsType(view, R.id.iv_tick, "field 'tick'", ImageView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.tv_brand_name, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder reference is cleared before the fields, so a second unbind finds null and
        // throws instead of passing silently.
        ItemBrandsFilter$BrandsViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.imageView = null;
        holder.tick = null;
        holder.title = null;
    }
}
