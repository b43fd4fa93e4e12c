/*
 * Connects the engine holder to its layout. For each of the four tile ids it finds the view, casts
 * it into the holder's TextView field and attaches a listener that calls the matching click
 * method. Each view is also kept in a field here so that unbind can clear the holder's fields and
 * detach all four listeners. A missing id or a view that is not a TextView fails at once with an
 * error naming the field and the method.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding implements Unbinder {
    /**
     * These tile views are kept only so unbind can remove their listeners; each is null after
     * unbind.
     */
    private View aboveFourView;
    private ItemEngineDfilter$ItemEngineDViewHolder holder;
    private View oneToTwoView;
    private View threeToFourView;
    private View twoToThreeView;

    @UiThread
    public ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding(ItemEngineDfilter$ItemEngineDViewHolder holder, View view) {
        this.holder = holder;
        // Listeners $1 to $4 call onOneToTwoClick, onTwoToThreeClick, onThreeToFourClick and
        // onAboveFourClick in that order. Pairing a tile with the wrong listener class would send
        // its taps to another range's handler.
        View tv1000To2000FindRequiredView = Utils.findRequiredView(view, R.id.tv_engine_d_1000_2000, "field 'tv1000To2000' and method 'onOneToTwoClick'");
        holder.tv1000To2000 = Utils.castView(tv1000To2000FindRequiredView, R.id.tv_engine_d_1000_2000, "field 'tv1000To2000'", TextView.class);
        oneToTwoView = tv1000To2000FindRequiredView;
        tv1000To2000FindRequiredView.setOnClickListener(new ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$1(this, holder));
        View tv2000To3000FindRequiredView = Utils.findRequiredView(view, R.id.tv_engine_d_2000_3000, "field 'tv2000To3000' and method 'onTwoToThreeClick'");
        holder.tv2000To3000 = Utils.castView(tv2000To3000FindRequiredView, R.id.tv_engine_d_2000_3000, "field 'tv2000To3000'", TextView.class);
        twoToThreeView = tv2000To3000FindRequiredView;
        tv2000To3000FindRequiredView.setOnClickListener(new ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$2(this, holder));
        View tv3000To4000FindRequiredView = Utils.findRequiredView(view, R.id.tv_engine_d_3000_4000, "field 'tv3000To4000' and method 'onThreeToFourClick'");
        holder.tv3000To4000 = Utils.castView(tv3000To4000FindRequiredView, R.id.tv_engine_d_3000_4000, "field 'tv3000To4000'", TextView.class);
        threeToFourView = tv3000To4000FindRequiredView;
        tv3000To4000FindRequiredView.setOnClickListener(new ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$3(this, holder));
        View tvAb4000FindRequiredView = Utils.findRequiredView(view, R.id.tv_engine_d_ab_4000, "field 'tvAb4000' and method 'onAboveFourClick'");
        holder.tvAb4000 = Utils.castView(tvAb4000FindRequiredView, R.id.tv_engine_d_ab_4000, "field 'tvAb4000'", TextView.class);
        aboveFourView = tvAb4000FindRequiredView;
        tvAb4000FindRequiredView.setOnClickListener(new ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$4(this, holder));
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemEngineDfilter$ItemEngineDViewHolder holder = this.holder;
        // A second unbind finds the holder null and throws, so the tile-view fields, already null
        // by then, are never used.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tv1000To2000 = null;
        holder.tv2000To3000 = null;
        holder.tv3000To4000 = null;
        holder.tvAb4000 = null;
        // Clearing each listener drops the tile view's link to this binding and to the holder.
        oneToTwoView.setOnClickListener(null);
        oneToTwoView = null;
        twoToThreeView.setOnClickListener(null);
        twoToThreeView = null;
        threeToFourView.setOnClickListener(null);
        threeToFourView = null;
        aboveFourView.setOnClickListener(null);
        aboveFourView = null;
    }
}
