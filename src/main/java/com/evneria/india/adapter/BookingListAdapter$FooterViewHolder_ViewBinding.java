/*
 * Wires the booking footer's two help views to the holder's onClick and removes those listeners on
 * unbind. Both views are required, so a footer layout lacking either id fails when the holder is
 * created.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BookingListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private BookingListAdapter$FooterViewHolder target;

    /**
     * Kept so unbind can detach the listeners; the holder has no fields for these views.
     */
    private View firstHelpView;
    private View secondHelpView;

    @UiThread
    public BookingListAdapter$FooterViewHolder_ViewBinding(final BookingListAdapter$FooterViewHolder target, View source) {
        this.target = target;

        firstHelpView = Utils.findRequiredView(source, R.id.pre_booked_contents, "method 'onClick'");
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap runs onClick once.
        firstHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        secondHelpView = Utils.findRequiredView(source, R.id.book_offers_help, "method 'onClick'");
        secondHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingListAdapter$FooterViewHolder target = this.target;
        // Calling unbind twice throws. The first call clears target before it releases the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the holder.
        firstHelpView.setOnClickListener(null);
        firstHelpView = null;

        secondHelpView.setOnClickListener(null);
        secondHelpView = null;
    }
}
