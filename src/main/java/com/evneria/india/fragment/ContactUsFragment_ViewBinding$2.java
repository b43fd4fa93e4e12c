/*
 * Debounced click listener on the phone icon. It calls the same onClick as the submit listener,
 * where the switch on the view id picks the dialer branch.
 */
package com.evneria.india.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContactUsFragment_ViewBinding$2 extends DebouncingOnClickListener {
    final ContactUsFragment_ViewBinding binding;
    final ContactUsFragment target;

    ContactUsFragment_ViewBinding$2(final ContactUsFragment_ViewBinding binding, final ContactUsFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
