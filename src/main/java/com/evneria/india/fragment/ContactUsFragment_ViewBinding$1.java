/*
 * Debounced click listener on the submit button. Each accepted click goes to the fragment's
 * onClick, which tells submit and call apart by view id.
 */
package com.evneria.india.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContactUsFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final ContactUsFragment_ViewBinding binding;
    final ContactUsFragment target;

    ContactUsFragment_ViewBinding$1(final ContactUsFragment_ViewBinding binding, final ContactUsFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
