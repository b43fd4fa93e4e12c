/*
 * Looks up each view of a similar-car row by id inside source and stores it in the matching public
 * field of a SimilarCarViewHolder; unbind later sets the same fields back to null. The constructor
 * runs when the holder binds itself, and each binding object may be unbound only once.
 */
package com.evneria.india.fragment.uc.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UCDetailFragment$SimilarCarViewHolder_ViewBinding implements Unbinder {
    private UCDetailFragment.SimilarCarViewHolder target;

    @UiThread
    public UCDetailFragment$SimilarCarViewHolder_ViewBinding(UCDetailFragment.SimilarCarViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is not found in source
        // or the view has another type; the quoted field name appears in that message.
        target.ivThumbNail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbNail'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
        target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_similar_fuel_type, "field 'tvFuelType'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvContactDealer = Utils.findRequiredViewAsType(source, R.id.tv_contact_dealer, "field 'tvContactDealer'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UCDetailFragment.SimilarCarViewHolder target = this.target;
        // target is read into a local and cleared first, so a second call sees null and throws
        // while this call still nulls every field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumbNail = null;
        target.tvCarName = null;
        target.price = null;
        target.tvYear = null;
        target.tvKm = null;
        target.tvFuelType = null;
        target.tvLocation = null;
        target.tvContactDealer = null;
    }
}
