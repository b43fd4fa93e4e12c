/*
 * Binds the fragment's views and click handling to a layout root and later releases them. The
 * constructor looks up each required view by id and stores it in the matching fragment field. For
 * the three images it also installs a debouncing click listener that forwards to selectItem. It
 * keeps those three views so unbind can remove their listeners after clearing the fragment's
 * fields, and a binding can be released only once.
 */
package com.evneria.india.fragment.comparison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ComparisonDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private ComparisonDetailsFragment target;

    /**
     * Kept only so unbind can detach the click listener from each image.
     */
    private View firstImageClickView;
    private View secondImageClickView;
    private View thirdImageClickView;

    @UiThread
    public ComparisonDetailsFragment_ViewBinding(final ComparisonDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an error naming the field if the id is absent from the
        // layout or the view has another type.
        target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
        target.pinnedHeaderView = Utils.findRequiredViewAsType(source, R.id.pinnedHeaderView, "field 'pinnedHeaderView'", RelativeLayout.class);
        target.titleFirstTextView = Utils.findRequiredViewAsType(source, R.id.titleFirstTextView, "field 'titleFirstTextView'", TextView.class);
        target.titleSecondTextView = Utils.findRequiredViewAsType(source, R.id.titleSecondTextView, "field 'titleSecondTextView'", TextView.class);
        target.comparisonBarWrapper = Utils.findRequiredViewAsType(source, R.id.comparisonBarWrapper, "field 'comparisonBarWrapper'", RelativeLayout.class);
        // Looked up as a plain View first because the same view is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.firstImageView, "field 'firstImageView' and method 'selectItem'");
        target.firstImageView = Utils.castView(view, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
        firstImageClickView = view;
        // DebouncingOnClickListener drops clicks that arrive back to back, so a rapid double tap
        // runs selectItem once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectItem(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.secondImageView, "field 'secondImageView' and method 'selectItem'");
        target.secondImageView = Utils.castView(view, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
        secondImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectItem(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.thirdImageView, "field 'thirdImageView' and method 'selectItem'");
        target.thirdImageView = Utils.castView(view, R.id.thirdImageView, "field 'thirdImageView'", ImageView.class);
        thirdImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectItem(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ComparisonDetailsFragment target = this.target;
        // Because target is cleared right after this check, any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsRecyclerView = null;
        target.pinnedHeaderView = null;
        target.titleFirstTextView = null;
        target.titleSecondTextView = null;
        target.comparisonBarWrapper = null;
        target.firstImageView = null;
        target.secondImageView = null;
        target.thirdImageView = null;

        // Removing the listeners drops the fragment reference each anonymous listener holds
        // through target.
        firstImageClickView.setOnClickListener(null);
        firstImageClickView = null;
        secondImageClickView.setOnClickListener(null);
        secondImageClickView = null;
        thirdImageClickView.setOnClickListener(null);
        thirdImageClickView = null;
    }
}
