/*
 * Finds the three views of one grid cell by id and stores them in the holder's fields, then clears
 * them again on unbind. Each lookup requires the view to exist with the given type, and the text
 * names the field in the error.
 */
package com.evneria.india.fragment.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UpcomingCarsListFragment$ItemViewHolder_ViewBinding implements Unbinder {
    private UpcomingCarsListFragment$ItemViewHolder target;

    @UiThread
    public UpcomingCarsListFragment$ItemViewHolder_ViewBinding(UpcomingCarsListFragment$ItemViewHolder target, View source) {
        this.target = target;

        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingCarsListFragment$ItemViewHolder target = this.target;
        // A second unbind throws instead of silently succeeding, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the cell views so they are not kept
        // alive after unbinding.
        target.logoImageView = null;
        target.titleTextView = null;
        target.dateTextView = null;
    }
}
