/*
 * Looks up the three group-row views by id inside a given view, casts each to its field's type and
 * stores it on the holder. Unbind later clears those fields and drops the reference to the holder.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComparisonDetailsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private ComparisonDetailsAdapter$GroupViewHolder target;

    @UiThread
    public ComparisonDetailsAdapter$GroupViewHolder_ViewBinding(ComparisonDetailsAdapter$GroupViewHolder target, View view) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type, so the group layout must contain all three ids.
        target.baseWrapper = Utils.findRequiredViewAsType(view, R.id.base_wrapper, "field 'baseWrapper'", RelativeLayout.class);
        target.groupHeaderTextView = Utils.findRequiredViewAsType(view, R.id.group_header_text_view, "field 'groupHeaderTextView'", TextView.class);
        target.dropDownImageView = Utils.findRequiredViewAsType(view, R.id.drop_down_image_view, "field 'dropDownImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComparisonDetailsAdapter$GroupViewHolder target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseWrapper = null;
        target.groupHeaderTextView = null;
        target.dropDownImageView = null;
    }
}
