/*
 * Fills every view field of a booking car row from its layout and nulls them all on unbind. Each
 * lookup checks both presence and type, so a missing id or a view of the wrong class stops holder
 * creation with an exception naming the field.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BookingListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BookingListAdapter$ItemViewHolder target;

    @UiThread
    public BookingListAdapter$ItemViewHolder_ViewBinding(BookingListAdapter$ItemViewHolder target, View source) {
        this.target = target;

        // The string argument names the field in the exception text when the lookup fails.
        target.mModelImage = Utils.findRequiredViewAsType(source, R.id.model_image, "field 'mModelImage'", ImageView.class);
        // book_now must be a Button; the adapter sets its text for each row.
        target.mBookButton = Utils.findRequiredViewAsType(source, R.id.book_now, "field 'mBookButton'", Button.class);
        target.mModelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'mModelName'", TextView.class);
        target.mModelPrice = Utils.findRequiredViewAsType(source, R.id.total_price_range, "field 'mModelPrice'", TextView.class);
        target.mVariantCount = Utils.findRequiredViewAsType(source, R.id.variant_count, "field 'mVariantCount'", TextView.class);
        target.mBenefitValue = Utils.findRequiredViewAsType(source, R.id.benefits_value, "field 'mBenefitValue'", TextView.class);
        target.mRequestCallBackButton = Utils.findRequiredViewAsType(source, R.id.request_call_back, "field 'mRequestCallBackButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingListAdapter$ItemViewHolder target = this.target;
        // A second unbind throws. target is cleared first so the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder stay in memory without pinning its views.
        target.mModelImage = null;
        target.mBookButton = null;
        target.mModelName = null;
        target.mModelPrice = null;
        target.mVariantCount = null;
        target.mBenefitValue = null;
        target.mRequestCallBackButton = null;
    }
}
