/*
 * Finds the three comparison-row text views by id in the given view and assigns them to the
 * holder. Unbind drops them again, along with the reference to the holder.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComparisonDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ComparisonDetailsAdapter$ItemViewHolder target;

    @UiThread
    public ComparisonDetailsAdapter$ItemViewHolder_ViewBinding(ComparisonDetailsAdapter$ItemViewHolder target, View view) {
        this.target = target;

        // The quoted field name is used in the error raised when an id is missing or the view
        // found is not a TextView.
        target.itemHeaderTextView = Utils.findRequiredViewAsType(view, R.id.item_header_text_view, "field 'itemHeaderTextView'", TextView.class);
        target.comparedValueTextView = Utils.findRequiredViewAsType(view, R.id.compared_value_text_view, "field 'comparedValueTextView'", TextView.class);
        target.comparableValueTextView = Utils.findRequiredViewAsType(view, R.id.comparable_value_text_view, "field 'comparableValueTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComparisonDetailsAdapter$ItemViewHolder target = this.target;
        // Only one unbind is allowed: target is nulled first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemHeaderTextView = null;
        target.comparedValueTextView = null;
        target.comparableValueTextView = null;
    }
}
