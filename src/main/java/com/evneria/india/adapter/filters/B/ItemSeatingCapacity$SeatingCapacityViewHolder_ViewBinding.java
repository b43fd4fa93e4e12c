/*
 * Wires the seating-capacity view holder to its layout. The constructor finds four required views
 * by id, casts each to TextView and stores it in the holder's field. It then attaches a debouncing
 * click listener that calls the matching holder method. The raw views are also kept here so unbind
 * can detach those listeners later. ButterKnife.bind finds this class by the holder's binary name
 * followed by _ViewBinding, so renaming either class breaks that lookup. unbind may run only once,
 * since a second call throws.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemSeatingCapacity$SeatingCapacityViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ItemSeatingCapacity.SeatingCapacityViewHolder target;
    private View viewTwoSeater;
    private View viewFourSeater;
    private View viewFiveSeater;
    private View viewSixSeater;

    @UiThread
    public ItemSeatingCapacity$SeatingCapacityViewHolder_ViewBinding(final ItemSeatingCapacity.SeatingCapacityViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method in that error. A layout without tv_two_seater therefore fails
        // here instead of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.tv_two_seater, "field 'tvTwoSeater' and method 'onTwoSeaterClick'");
        target.tvTwoSeater = Utils.castView(view, R.id.tv_two_seater, "field 'tvTwoSeater'", TextView.class);
        this.viewTwoSeater = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released on the main thread, then forwards the accepted click to the holder's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwoSeaterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_four_seater, "field 'tvFourSeater' and method 'onFourSeaterClick'");
        target.tvFourSeater = Utils.castView(view, R.id.tv_four_seater, "field 'tvFourSeater'", TextView.class);
        this.viewFourSeater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourSeaterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_five_seater, "field 'tvFiveSeater' and method 'onFiveSeaterClick'");
        target.tvFiveSeater = Utils.castView(view, R.id.tv_five_seater, "field 'tvFiveSeater'", TextView.class);
        this.viewFiveSeater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFiveSeaterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_six_seater, "field 'tvSixSeater' and method 'onSixSeaterClick'");
        target.tvSixSeater = Utils.castView(view, R.id.tv_six_seater, "field 'tvSixSeater'", TextView.class);
        this.viewSixSeater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSixSeaterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so the holder's fields can still be cleared after
        // this.target is nulled.
        ItemSeatingCapacity.SeatingCapacityViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTwoSeater = null;
        target.tvFourSeater = null;
        target.tvFiveSeater = null;
        target.tvSixSeater = null;
        // Listeners are removed before the view references are dropped, because each anonymous
        // listener captures the holder and would keep it reachable from the view.
        this.viewTwoSeater.setOnClickListener(null);
        this.viewTwoSeater = null;
        this.viewFourSeater.setOnClickListener(null);
        this.viewFourSeater = null;
        this.viewFiveSeater.setOnClickListener(null);
        this.viewFiveSeater = null;
        this.viewSixSeater.setOnClickListener(null);
        this.viewSixSeater = null;
    }
}
