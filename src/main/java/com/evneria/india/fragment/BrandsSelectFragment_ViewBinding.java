/*
 * Binds the brand picker fragment's grid, progress bar and error text from its layout, and nulls
 * them on unbind so the fragment stops holding the views.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BrandsSelectFragment_ViewBinding implements Unbinder {
    private BrandsSelectFragment target;

    @UiThread
    public BrandsSelectFragment_ViewBinding(BrandsSelectFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and the quoted
        // text names the failing field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'tvError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandsSelectFragment target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.tvError = null;
    }
}
