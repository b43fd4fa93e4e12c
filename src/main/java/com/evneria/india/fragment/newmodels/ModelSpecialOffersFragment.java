/*
 * Shows a model's price range and its special offers on a scrolling page, with a shadow that
 * appears once the content is scrolled. newInstance hands the offer list and the model straight to
 * instance fields. onAttach takes the host activity as the SpecialOfferListener, and onViewCreated
 * passes that listener to the offer view and fills the screen through initViews. setSpecialOffers
 * lets new offers replace the shown ones and falls back to the list given at creation.
 */
package com.evneria.india.fragment.newmodels;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.NestedScrollViewListener;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.SpecialOffer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.SpecialOfferFacade;

import java.util.List;

public class ModelSpecialOffersFragment extends BaseFragment implements SpecialOfferListener {

    @BindView(R.id.price_wrapper)
    FrameLayout mPriceWrapper;
    @BindView(R.id.price)
    TextView mOnRoadPrice;
    @BindView(R.id.rupee_text_view)
    TextView mRupeeTextView;
    @BindView(R.id.check_on_road_price_btn)
    Button mOnRoadPriceButton;
    @BindView(R.id.nested_scroll_view)
    CustomNestedScrollView mNestedScrollView;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.special_offer)
    SpecialOfferFacade mSpecialOfferFacade;

    ModelExtended model;
    /**
     * The host activity, cast in onAttach and passed to mSpecialOfferFacade, so the offer view's
     * callbacks reach the activity and not this fragment.
     */
    private SpecialOfferListener listener;
    private List<SpecialOffer> offers;

    public static ModelSpecialOffersFragment newInstance(List<SpecialOffer> specialOffers,
                                                         ModelExtended model) {
        ModelSpecialOffersFragment fragment = new ModelSpecialOffersFragment();
        Bundle args = new Bundle();
        // The list and the model go into fields; the arguments bundle stays empty.
        fragment.offers = specialOffers;
        fragment.model = model;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the interface is rethrown with a message naming the
            // activity class and the required interface.
            listener = (SpecialOfferListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() +
                    " should implement " + SpecialOfferListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_special_offers, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extended mode and the listener are set before initViews fills in the offers.
        mSpecialOfferFacade.setExtendedMode(true);
        mSpecialOfferFacade.setListener(listener);
        initViews();
    }

    private void initViews() {
        // Without a model the whole price block is hidden; with one, its minimum and maximum
        // prices go to the price and rupee text views.
        if (model != null) {
            Utils.setPriceRange(activity, model.getPriceMin(), model.getPriceMax(),
                    mOnRoadPrice, mRupeeTextView);
        } else {
            mPriceWrapper.setVisibility(View.GONE);
        }
        updateOffersList();
        mOnRoadPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigateToOnRoadPriceDialog(activity, model);
            }
        });
        mNestedScrollView.setScrollViewListener(new NestedScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestedScrollView scrollView, int l, int t, int oldl, int oldt) {
                // canScrollVertically(-1) is true once the content has moved down from the top,
                // and the shadow then shows; INVISIBLE keeps its layout space while hidden.
                mShadowView.setVisibility(mNestedScrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void updateOffersList() {
        // A null or empty list hides the offer view entirely.
        if (offers != null && !offers.isEmpty()) {
            mSpecialOfferFacade.setOffersList(offers);
            mSpecialOfferFacade.setVisibility(View.VISIBLE);
        } else {
            mSpecialOfferFacade.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBookingDialog() {}

    @Override
    public void setSpecialOffers(List<SpecialOffer> items) {
        // Null while the views are not bound, and the call is then ignored.
        if (mSpecialOfferFacade != null) {
            if (items != null && !items.isEmpty()) {
                mSpecialOfferFacade.setOffersList(items);
                mSpecialOfferFacade.setVisibility(View.VISIBLE);
            } else {
                // Null or empty input falls back to the creation-time offers: a null list with
                // three initial offers shows those three, and with no initial offers the view is
                // hidden.
                updateOffersList();
            }
        }
    }

    @Override
    public void showExtendedOffers() {}
}
