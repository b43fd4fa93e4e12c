/*
 * Selection listener for the query-type spinner that does nothing; the chosen item is read from
 * the spinner only when the form is submitted.
 */
package com.evneria.india.fragment;

import android.view.View;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;

final class ContactUsFragment$1 implements ItemSelectedListener {
    final ContactUsFragment fragment;

    ContactUsFragment$1(final ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void itemSelected(final View view, final BaseDataItem item) {
    }
}
