/*
 * Looks up the five review-row views by id in the row view and stores them in the item holder's
 * fields. On unbind it nulls target first and then each field, so the holder no longer refers to
 * its views.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VariantReviewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private VariantReviewsAdapter.ItemViewHolder target;

    @UiThread
    public VariantReviewsAdapter$ItemViewHolder_ViewBinding(VariantReviewsAdapter.ItemViewHolder targetArg, View source) {
        target = targetArg;
        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // class. The quoted string names the field in that error message.
        targetArg.readMoreButton = Utils.findRequiredViewAsType(source, R.id.button_read_more, "field 'readMoreButton'", Button.class);
        targetArg.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'titleTextView'", TextView.class);
        targetArg.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'subTitleTextView'", TextView.class);
        targetArg.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        targetArg.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'descriptionTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VariantReviewsAdapter.ItemViewHolder targetArg = target;
        // Unbinding twice fails because target is already null.
        if (targetArg == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        targetArg.readMoreButton = null;
        targetArg.titleTextView = null;
        targetArg.subTitleTextView = null;
        targetArg.ratingBar = null;
        targetArg.descriptionTextView = null;
    }
}
