/*
 * Connects an UpcomingModelFragment to its layout and later releases it: the constructor finds
 * each view by id and assigns it to the matching fragment field, and unbind sets those fields back
 * to null. ButterKnife.bind in the fragment creates this binding, so the fields are usable as soon
 * as that call returns. One binding serves one target, and unbind may run only once.
 */
package com.evneria.india.fragment.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.CustomNestedScrollView;

public class UpcomingModelFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the fragment; it becomes null after unbind, which marks the
     * bindings as cleared.
     */
    private UpcomingModelFragment target;

    @UiThread
    public UpcomingModelFragment_ViewBinding(UpcomingModelFragment target, View source) {
        this.target = target;
        // Each lookup is required: findRequiredViewAsType throws if the id is missing from source
        // or the view has another type, and the message names the field. shadowView uses
        // findRequiredView because its field is a plain View, so no type check is needed.
        target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler_view, "field 'galleryRecyclerView'", RecyclerView.class);
        target.otherUpcomingCarsRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_cars_upcoming_recycler_view, "field 'otherUpcomingCarsRecyclerView'", RecyclerView.class);
        target.alternativesRecyclerView = Utils.findRequiredViewAsType(source, R.id.alternatives_recycler_view, "field 'alternativesRecyclerView'", RecyclerView.class);
        target.otherCarsOnSaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.on_sale_recycler_view, "field 'otherCarsOnSaleRecyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.shadowView = Utils.findRequiredView(source, R.id.shadow, "field 'shadowView'");
        target.alertMeButton = Utils.findRequiredViewAsType(source, R.id.fragment_upcoming_model_alert_me, "field 'alertMeButton'", Button.class);
        target.otherUpcomingWrapper = Utils.findRequiredViewAsType(source, R.id.upcoming_cars_wrapper, "field 'otherUpcomingWrapper'", LinearLayout.class);
        target.alternativesWrapper = Utils.findRequiredViewAsType(source, R.id.alternatives_wrapper, "field 'alternativesWrapper'", LinearLayout.class);
        target.onSaleWrapper = Utils.findRequiredViewAsType(source, R.id.similar_cars_on_sale_wrapper, "field 'onSaleWrapper'", LinearLayout.class);
        target.galleryWrapper = Utils.findRequiredViewAsType(source, R.id.gallery_wrapper, "field 'galleryWrapper'", LinearLayout.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_used_car_detail_price_value, "field 'priceTextView'", TextView.class);
        target.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_used_car_detail_rupee, "field 'rupeeTextView'", TextView.class);
        target.overviewWrapper = Utils.findRequiredViewAsType(source, R.id.overview_wrapper, "field 'overviewWrapper'", LinearLayout.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
        target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
        target.upcomingTextView = Utils.findRequiredViewAsType(source, R.id.upcoming_text_view, "field 'upcomingTextView'", TextView.class);
        target.alternativesTextView = Utils.findRequiredViewAsType(source, R.id.similar_cars_text_view, "field 'alternativesTextView'", TextView.class);
        target.onSaleTextView = Utils.findRequiredViewAsType(source, R.id.similar_cars_on_sale_text_view, "field 'onSaleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingModelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.galleryRecyclerView = null;
        target.otherUpcomingCarsRecyclerView = null;
        target.alternativesRecyclerView = null;
        target.otherCarsOnSaleRecyclerView = null;
        target.nestedScrollView = null;
        target.shadowView = null;
        target.alertMeButton = null;
        target.otherUpcomingWrapper = null;
        target.alternativesWrapper = null;
        target.onSaleWrapper = null;
        target.galleryWrapper = null;
        target.priceTextView = null;
        target.rupeeTextView = null;
        target.overviewWrapper = null;
        target.descriptionTextView = null;
        target.readMore = null;
        target.upcomingTextView = null;
        target.alternativesTextView = null;
        target.onSaleTextView = null;
    }
}
