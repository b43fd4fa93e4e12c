/*
 * Binds the eight views of a variant card to the variant holder's fields by id. On unbind it nulls
 * target and then every field, so the holder stops holding its views.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VariantsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VariantsAdapter.ViewHolder target;

    @UiThread
    public VariantsAdapter$ViewHolder_ViewBinding(VariantsAdapter.ViewHolder targetArg, View source) {
        target = targetArg;
        // Each required lookup throws, naming the quoted field, when the id is absent from the
        // card layout or the view has another class.
        targetArg.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        targetArg.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price_rupee, "field 'rupeeTextView'", TextView.class);
        targetArg.priceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'priceTextView'", TextView.class);
        targetArg.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'", TextView.class);
        targetArg.fuelInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_view_fuel_info, "field 'fuelInfoTextView'", TextView.class);
        targetArg.wrapperKeyFeatures = Utils.findRequiredViewAsType(source, R.id.layout_wrapper_key_feature, "field 'wrapperKeyFeatures'", LinearLayout.class);
        targetArg.layoutKeyFeatures = Utils.findRequiredViewAsType(source, R.id.layout_key_feature_container, "field 'layoutKeyFeatures'", LinearLayout.class);
        // The compare label is matched by the exact resource name carComparitionTextView. Renaming
        // it in the layout means changing both this lookup and the annotation in VariantsAdapter.
        targetArg.compareTextView = Utils.findRequiredViewAsType(source, R.id.carComparitionTextView, "field 'compareTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VariantsAdapter.ViewHolder targetArg = target;
        // A repeated unbind throws, since the first call clears target before it clears the
        // fields.
        if (targetArg == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        targetArg.cardView = null;
        targetArg.rupeeTextView = null;
        targetArg.priceTextView = null;
        targetArg.titleTextView = null;
        targetArg.fuelInfoTextView = null;
        targetArg.wrapperKeyFeatures = null;
        targetArg.layoutKeyFeatures = null;
        targetArg.compareTextView = null;
    }
}
