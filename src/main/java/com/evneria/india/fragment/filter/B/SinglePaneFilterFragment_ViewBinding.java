/*
 * Wires the inflated filter layout to SinglePaneFilterFragment. The constructor injects the list
 * view into the fragment's field and sends Done clicks to doneClicked. unbind drops those
 * references and the listener, and it may run only once.
 */
package com.evneria.india.fragment.filter.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SinglePaneFilterFragment_ViewBinding implements Unbinder {
    private SinglePaneFilterFragment fragment;
    private View doneButton;

    @UiThread
    public SinglePaneFilterFragment_ViewBinding(final SinglePaneFilterFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
        // quoted text names the field in that error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.review_list_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.filter_done, "method 'doneClicked'");
        doneButton = view;
        // The debouncing listener ignores clicks that arrive together, so a quick double tap does
        // not run doneClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                fragment.doneClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SinglePaneFilterFragment target = fragment;
        // A second unbind throws, because the fragment reference is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;
        target.recyclerView = null;
        doneButton.setOnClickListener(null);
        doneButton = null;
    }
}
