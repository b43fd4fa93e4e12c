/*
 * Fills the footer holder's progress bar field from the row view and clears it again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VariantReviewsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private VariantReviewsAdapter.FooterViewHolder target;

    @UiThread
    public VariantReviewsAdapter$FooterViewHolder_ViewBinding(VariantReviewsAdapter.FooterViewHolder targetArg, View source) {
        target = targetArg;
        targetArg.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ContentLoadingProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VariantReviewsAdapter.FooterViewHolder targetArg = target;
        // A second unbind call fails here because the first call nulled target, so unbinding
        // happens once per binding.
        if (targetArg == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        targetArg.progressBar = null;
    }
}
