/*
 * Shows one vehicle variant as a card with its title, a price range or a not-available label, a
 * fuel and mileage line and a list of key features. Tapping the card opens the variant screen, and
 * tapping compare adds the variant to the comparison list. newInstance puts the variant, model and
 * read-only flag straight into fields, and the arguments Bundle it sets is empty. onAttach takes
 * the host activity as the comparison listener, and onCreateView binds the views and then fills
 * them through populateViews.
 */
package com.evneria.india.fragment.newmodels;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.model.KeyFeature;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Logger;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VariantItemFragment extends BaseFragment {

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.rupee_text_view)
    TextView mRupeeTextView;

    @BindView(R.id.price_text_view)
    TextView mPriceTextView;

    @BindView(R.id.title_text_view)
    TextView mTitleTextView;

    @BindView(R.id.fuel_info_text_view)
    TextView mFuelInfoTextView;

    @BindView(R.id.wrapper_key_features)
    LinearLayout mWrapperKeyFeatures;

    @BindView(R.id.layout_features)
    LinearLayout mLayoutKeyFeatures;

    @BindView(R.id.comparison_text_view)
    TextView mCompareTextView;

    /**
     * Set in onAttach from the host activity and used only by the compare tap handler.
     */
    IComparison comparisonListener;

    VariantExtended variant;
    ModelExtended model;
    /**
     * When true, the card ignores taps, but the compare label still responds.
     */
    private boolean readOnly;

    public static VariantItemFragment newInstance(VariantExtended variant, ModelExtended model, boolean isReadOnly) {
        VariantItemFragment fragment = new VariantItemFragment();
        Bundle args = new Bundle();
        fragment.variant = variant;
        fragment.model = model;
        fragment.readOnly = isReadOnly;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement IComparison is rejected here, with a message
        // naming its class.
        try {
            comparisonListener = (IComparison) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + IComparison.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_model_variants_list, container, false);
        // Binding has to come before populateViews, which writes to every bound field.
        ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    private void populateViews() {
        // With a null variant the layout keeps its inflated defaults and gets no click listeners.
        if (variant != null) {
            mTitleTextView.setText(variant.getBrandName() + " " + variant.getComplectName() + " " + variant.getModelName());
            // Only both bounds at zero count as no price; min 0 with max 500000 still takes the
            // range branch.
            if (variant.getPriceMin() == 0 && variant.getPriceMax() == 0) {
                mRupeeTextView.setVisibility(View.GONE);
                mPriceTextView.setText(R.string.model_price_na);
            } else {
                // If formatting throws, the error is only logged: the rupee sign is already
                // visible and the price text stays as inflated.
                try {
                    mRupeeTextView.setVisibility(View.VISIBLE);
                    mPriceTextView.setText(com.evneria.india.util.Utils.getPriceRangeString(getContext(), variant.getPriceMin(), variant.getPriceMax()));
                } catch (NumberFormatException e) {
                    Logger.e(e.getMessage());
                }
            }

            String fuelType = "";
            String arai = "";
            // getParameters() must not be null here; only a null engine list is treated as empty.
            List<ModelParameter> engineParameters = variant.getParameters().getEngine();
            // Names must match exactly and case-sensitively, and a later match overwrites an
            // earlier one, so the last "Fuel Type" entry wins.
            for (ModelParameter parameter : engineParameters != null ? engineParameters : new ArrayList<ModelParameter>()) {
                if (parameter.getParamName().equals("Fuel Type")) {
                    fuelType = parameter.getParamValue();
                } else if (parameter.getParamName().equals("ARAI Certified Mileage")) {
                    arai = parameter.getParamValue();
                }
            }

            // Both values are needed: fuel "Petrol" with an empty mileage hides the whole line.
            if (TextUtils.isEmpty(fuelType) || TextUtils.isEmpty(arai)) {
                mFuelInfoTextView.setVisibility(View.GONE);
            } else {
                // This branch never sets VISIBLE, so it relies on the view's visibility from the
                // layout.
                mFuelInfoTextView.setText(getContext().getString(R.string.mileage, fuelType, arai));
            }

            List<KeyFeature> features = variant.getKeyFeatures();
            // A null or empty list hides the whole wrapper, not just the inner feature layout.
            if (features == null || features.isEmpty()) {
                mWrapperKeyFeatures.setVisibility(View.GONE);
            } else {
                addKeyFeatures(mLayoutKeyFeatures, features);
            }

            mCardView.setOnClickListener(v -> Navigator.navigateToModelVariantScreen(getActivity(), model, variant));

            // Set after the listener, which would make the card clickable again.
            mCardView.setClickable(!readOnly);

            // The variant is added only when the model has a variants list, yet the comparison bar
            // is shown either way; model must not be null here.
            mCompareTextView.setOnClickListener(v -> {
                if (model.getVariants() != null) {
                    App.dataManager.addComparisonVariant(variant);
                }
                comparisonListener.showComparisonBar();
            });
        }
    }

    /**
     * Clearing root first keeps repeated calls from stacking duplicate rows. Each row is inflated
     * against root for its layout params but not attached, then added explicitly in feature order.
     */
    private void addKeyFeatures(LinearLayout root, List<KeyFeature> features) {
        root.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (KeyFeature feature : features) {
            View view = layoutInflater.inflate(R.layout.item_key_feature, root, false);
            TextView textView = view.findViewById(R.id.key_features_info);
            textView.setText(feature.getTitle());
            root.addView(view);
        }
    }
}
