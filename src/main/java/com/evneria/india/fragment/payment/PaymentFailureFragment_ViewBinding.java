/*
 * Connects the failure fragment's two buttons to its onClick and undoes this on unbind. The
 * constructor finds each required view in the inflated layout and gives it a debouncing listener
 * that passes on the tapped view. That lets onClick tell the buttons apart by id. unbind removes
 * both listeners and drops every reference it holds.
 */
package com.evneria.india.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class PaymentFailureFragment_ViewBinding implements Unbinder {
    private PaymentFailureFragment target;
    private View goBackView;
    private View callView;

    @UiThread
    public PaymentFailureFragment_ViewBinding(final PaymentFailureFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.go_back_button, "method 'onClick'");
        goBackView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_button, "method 'onClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentFailureFragment target = this.target;
        // target also serves as the "still bound" flag. It is cleared first, so a second unbind
        // throws before it touches the views, which are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
