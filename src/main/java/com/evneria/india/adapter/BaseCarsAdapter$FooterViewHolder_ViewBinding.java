/*
 * Connects a car-list footer holder to its progress bar view and later releases that reference.
 * Unbind may run only once per binding.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BaseCarsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private BaseCarsAdapter$FooterViewHolder target;

    @UiThread
    public BaseCarsAdapter$FooterViewHolder_ViewBinding(BaseCarsAdapter$FooterViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no progress_bar view or that view is not a
        // ContentLoadingProgressBar, so a wrong footer layout fails when the holder is created.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ContentLoadingProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCarsAdapter$FooterViewHolder target = this.target;
        // A second unbind call ends here with an exception instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
