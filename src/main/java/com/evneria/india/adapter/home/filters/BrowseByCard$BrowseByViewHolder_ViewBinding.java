/*
 * Connects the holder's four click handlers to views in the card layout and disconnects them on
 * unbind. The constructor looks up each view by id, keeps it in a field and attaches a debounced
 * listener that forwards to the matching holder method. unbind clears those listeners and fields.
 * The holder field also records whether the binding is still active, so unbind may run only once.
 */
package com.evneria.india.adapter.home.filters;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrowseByCard$BrowseByViewHolder_ViewBinding implements Unbinder {
    private BrowseByCard$BrowseByViewHolder holder;
    private View brandView;
    private View budgetView;
    private View fuelTypeView;
    private View seatingView;

    @UiThread
    public BrowseByCard$BrowseByViewHolder_ViewBinding(BrowseByCard$BrowseByViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredView throws if the id is absent from source, and the message names the
        // method, so a layout missing any of the four ids fails at construction.
        View view = Utils.findRequiredView(source, R.id.browse_by_brand, "method \'onBrandClick\'");
        this.brandView = view;
        view.setOnClickListener(new BrowseByCard$BrowseByViewHolder_ViewBinding$1(this, holder));
        view = Utils.findRequiredView(source, R.id.browse_by_budget, "method \'onBudgetClick\'");
        this.budgetView = view;
        view.setOnClickListener(new BrowseByCard$BrowseByViewHolder_ViewBinding$2(this, holder));
        view = Utils.findRequiredView(source, R.id.browse_by_fuel_type, "method \'onFuelTypeClick\'");
        this.fuelTypeView = view;
        view.setOnClickListener(new BrowseByCard$BrowseByViewHolder_ViewBinding$3(this, holder));
        view = Utils.findRequiredView(source, R.id.browse_by_seating, "method \'onSeatingClick\'");
        this.seatingView = view;
        view.setOnClickListener(new BrowseByCard$BrowseByViewHolder_ViewBinding$4(this, holder));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds holder null and throws instead of touching the cleared view
        // fields.
        if(this.holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            // Removing each listener drops the view's reference back to the holder before the
            // field is cleared.
            this.brandView.setOnClickListener(null);
            this.brandView = null;
            this.budgetView.setOnClickListener(null);
            this.budgetView = null;
            this.fuelTypeView.setOnClickListener(null);
            this.fuelTypeView = null;
            this.seatingView.setOnClickListener(null);
            this.seatingView = null;
        }
    }
}
