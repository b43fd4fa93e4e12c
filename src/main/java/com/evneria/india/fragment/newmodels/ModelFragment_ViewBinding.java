/*
 * Connects ModelFragment's view fields to the views of its layout and releases them again. The
 * constructor fetches each required view by id and checks its class where the field needs a
 * specific type. It also gives the view under button_back a debounced click listener that forwards
 * to the fragment's onClick. That view is kept in bookingButtonView so that unbind can detach the
 * listener after clearing every field. The constructor runs on the UI thread with the inflated
 * root as source, and unbind may run only once afterwards.
 */
package com.evneria.india.fragment.newmodels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.ModelShortcutsFacade;
import com.evneria.india.views.SpecialOfferFacade;

public class ModelFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled; unbind sets it to null, which also marks the binding
     * as already released.
     */
    private ModelFragment target;

    /**
     * Holds the button_back view only so that unbind can remove the listener installed on it.
     */
    private View bookingButtonView;

    @UiThread
    public ModelFragment_ViewBinding(final ModelFragment target, View source) {
        this.target = target;

        target.mModelShortcutsFacade = Utils.findRequiredViewAsType(source,
                R.id.model_shortcuts, "field 'mModelShortcutsFacade'", ModelShortcutsFacade.class);
        target.mRootScrollView = Utils.findRequiredViewAsType(source,
                R.id.root_scroll_view, "field 'mRootScrollView'", CustomNestedScrollView.class);
        target.mControlsLayout = Utils.findRequiredViewAsType(source,
                R.id.controls_wrapper, "field 'mControlsLayout'",
                ViewGroup.class);

        // findRequiredView only checks that the id exists and does no class check; note that
        // mHornButton is taken from music_controls_holder.
        target.mExteriorButton = Utils.findRequiredView(source, R.id.exterior_controls_holder,
                "field 'mExteriorButton'");
        target.mHornButton = Utils.findRequiredView(source, R.id.music_controls_holder,
                "field 'mHornButton'");
        target.mEngineButton = Utils.findRequiredView(source, R.id.engine_controls_holder,
                "field 'mEngineButton'");

        target.mColorsWrapper = Utils.findRequiredViewAsType(source,
                R.id.colors_holder, "field 'mColorsWrapper'",
                FrameLayout.class);
        target.mModelColorsView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview_controls, "field 'mModelColorsView'",
                RecyclerView.class);

        target.mOnRoadPriceTextView = Utils.findRequiredViewAsType(source,
                R.id.on_road_price_text_view, "field 'mOnRoadPriceTextView'",
                TextView.class);
        target.mRupeeTextView = Utils.findRequiredViewAsType(source,
                R.id.rupee_text_view, "field 'mRupeeTextView'", TextView.class);
        target.mOnRoadPriceButton = Utils.findRequiredViewAsType(source,
                R.id.check_on_road_price_btn, "field 'mOnRoadPriceButton'", Button.class);
        target.mEmiTextView = Utils.findRequiredViewAsType(source,
                R.id.emi_text_view, "field 'mEmiTextView'", TextView.class);
        target.mCalculateEmiButton = Utils.findRequiredViewAsType(source,
                R.id.calculate_emi_btn, "field 'mCalculateEmiButton'",
                Button.class);

        target.mDividerSpecialOffer = Utils.findRequiredView(source, R.id.divider_special_offers,
                "field 'mDividerSpecialOffer'");
        target.mSpecialOfferFacade = Utils.findRequiredViewAsType(source,
                R.id.special_offer, "field 'mSpecialOfferFacade'",
                SpecialOfferFacade.class);
        target.mGalleryRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview, "field 'mGalleryRecyclerView'",
                RecyclerView.class);
        target.mProsAndCons = Utils.findRequiredViewAsType(source,
                R.id.pros_and_cons, "field 'mProsAndCons'", LinearLayout.class);
        target.mBookTestDriveBtn = Utils.findRequiredViewAsType(source,
                R.id.btn_book_test_drive, "field 'mBookTestDriveBtn'",
                Button.class);
        target.mBookingRequestBtn = Utils.findRequiredViewAsType(source,
                R.id.btn_request_booking, "field 'mBookingRequestBtn'",
                Button.class);
        target.mBookingPanel = Utils.findRequiredView(source, R.id.booking_panel,
                "field 'mBookingPanel'");
        target.mProsAndConsWrapper = Utils.findRequiredViewAsType(source,
                R.id.pros_and_cons_wrapper, "field 'mProsAndConsWrapper'",
                LinearLayout.class);

        // The description names both the field and the method, so an error for a missing view
        // points at both bindings.
        View bookingButton = Utils.findRequiredView(source, R.id.button_back,
                "field 'mBookingButton' and method 'onClick'");
        // castView checks that the view already found is a Button and fails with the narrower
        // field description if it is not.
        target.mBookingButton = Utils.castView(bookingButton, R.id.button_back,
                "field 'mBookingButton'", Button.class);
        bookingButtonView = bookingButton;
        // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts to the
        // main thread turns clicks back on, so a rapid double tap reaches onClick once.
        bookingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes on the clicked view itself, so onClick can tell which view fired.
                target.onClick(p0);
            }
        });

        target.mProsLayout = Utils.findRequiredViewAsType(source,
                R.id.pros_layout, "field 'mProsLayout'", LinearLayout.class);
        target.mConsLayout = Utils.findRequiredViewAsType(source,
                R.id.cons_layout, "field 'mConsLayout'", LinearLayout.class);
        target.mCompareButton = Utils.findRequiredViewAsType(source,
                R.id.btn_compare, "field 'mCompareButton'", Button.class);
        target.mKeyFeaturesWrapper = Utils.findRequiredViewAsType(source,
                R.id.key_features_wrapper, "field 'mKeyFeaturesWrapper'",
                LinearLayout.class);
        target.mKeyFeatures = Utils.findRequiredViewAsType(source,
                R.id.linear_layout_key_features, "field 'mKeyFeatures'",
                LinearLayout.class);
        target.mVariantsWrapper = Utils.findRequiredViewAsType(source,
                R.id.variants_wrapper, "field 'mVariantsWrapper'", LinearLayout.class);
        target.mFrameVariants = Utils.findRequiredViewAsType(source,
                R.id.frame_to_clear_variant, "field 'mFrameVariants'",
                FrameLayout.class);
        target.mReviewsDivider = Utils.findRequiredView(source, R.id.divider_reviews,
                "field 'mReviewsDivider'");
        target.mReviewsBtn = Utils.findRequiredView(source, R.id.button_embedded_review,
                "field 'mReviewsBtn'");
        target.mDetailsTitle = Utils.findRequiredViewAsType(source,
                R.id.about_car_details, "field 'mDetailsTitle'", TextView.class);
        target.mCompetitorsRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview_competitors, "field 'mCompetitorsRecyclerView'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModelFragment target = this.target;
        // Clearing target before the fields makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mModelShortcutsFacade = null;
        target.mRootScrollView = null;
        target.mControlsLayout = null;
        target.mExteriorButton = null;
        target.mHornButton = null;
        target.mEngineButton = null;
        target.mColorsWrapper = null;
        target.mModelColorsView = null;
        target.mOnRoadPriceTextView = null;
        target.mRupeeTextView = null;
        target.mOnRoadPriceButton = null;
        target.mEmiTextView = null;
        target.mCalculateEmiButton = null;
        target.mDividerSpecialOffer = null;
        target.mSpecialOfferFacade = null;
        target.mGalleryRecyclerView = null;
        target.mProsAndCons = null;
        target.mBookTestDriveBtn = null;
        target.mBookingRequestBtn = null;
        target.mBookingPanel = null;
        target.mProsAndConsWrapper = null;
        target.mBookingButton = null;
        target.mProsLayout = null;
        target.mConsLayout = null;
        target.mCompareButton = null;
        target.mKeyFeaturesWrapper = null;
        target.mKeyFeatures = null;
        target.mVariantsWrapper = null;
        target.mFrameVariants = null;
        target.mReviewsDivider = null;
        target.mReviewsBtn = null;
        target.mDetailsTitle = null;
        target.mCompetitorsRecyclerView = null;

        // The listener captures target, so it is removed as well, or the button would keep the
        // fragment reachable; the stored view reference is dropped afterwards.
        bookingButtonView.setOnClickListener(null);
        bookingButtonView = null;
    }
}
