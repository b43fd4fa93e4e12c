/*
 * Connects ModelSpecialOffersFragment's view fields to the views of its layout and clears them
 * again. The constructor looks each view up in source by id and checks its class, except for
 * mShadowView, which only has to exist. unbind nulls the same fields once and rejects a second
 * call.
 */
package com.evneria.india.fragment.newmodels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.SpecialOfferFacade;

public class ModelSpecialOffersFragment_ViewBinding implements Unbinder {

    private ModelSpecialOffersFragment target;

    @UiThread
    public ModelSpecialOffersFragment_ViewBinding(ModelSpecialOffersFragment target,
                                                  View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the class differs, naming the field in the
        // message.
        target.mPriceWrapper = Utils.findRequiredViewAsType(source,
                R.id.price_wrapper, "field 'mPriceWrapper'", FrameLayout.class);
        target.mOnRoadPrice = Utils.findRequiredViewAsType(source,
                R.id.price, "field 'mOnRoadPrice'", TextView.class);
        target.mRupeeTextView = Utils.findRequiredViewAsType(source,
                R.id.rupee_text_view, "field 'mRupeeTextView'",
                TextView.class);
        target.mOnRoadPriceButton = Utils.findRequiredViewAsType(source,
                R.id.check_on_road_price_btn, "field 'mOnRoadPriceButton'", Button.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source,
                R.id.nested_scroll_view, "field 'mNestedScrollView'", CustomNestedScrollView.class);
        // findRequiredView only checks that shadow_view exists and does no class check.
        target.mShadowView = Utils.findRequiredView(source, R.id.shadow_view,
                "field 'mShadowView'");
        target.mSpecialOfferFacade = Utils.findRequiredViewAsType(source,
                R.id.special_offer, "field 'mSpecialOfferFacade'",
                SpecialOfferFacade.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModelSpecialOffersFragment target = this.target;
        // target is cleared first, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceWrapper = null;
        target.mOnRoadPrice = null;
        target.mRupeeTextView = null;
        target.mOnRoadPriceButton = null;
        target.mNestedScrollView = null;
        target.mShadowView = null;
        target.mSpecialOfferFacade = null;
    }
}
