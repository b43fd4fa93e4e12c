/*
 * Binds the comparison bar view of UpcomingModelActivity after the base class binds its own views,
 * and clears it again on unbind.
 */
package com.evneria.india.activity.upcoming;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity_ViewBinding;

public class UpcomingModelActivity_ViewBinding extends BaseParallaxActivity_ViewBinding {
    private UpcomingModelActivity target;

    @UiThread
    public UpcomingModelActivity_ViewBinding(UpcomingModelActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpcomingModelActivity_ViewBinding(UpcomingModelActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mComparisonBarView = Utils.findRequiredView(source, R.id.comparison_view, "field 'mComparisonBarView'");
    }

    @Override
    public void unbind() {
        UpcomingModelActivity target = this.target;
        // Calling unbind twice throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mComparisonBarView = null;

        super.unbind();
    }
}
