/*
 * Shows one card per variant of a model, taking the variant list from App.dataManager at
 * construction rather than from the caller. Binding a card sets its title, its price or
 * price-on-request text, a fuel line built from two engine parameters, and a key-feature list
 * inflated into a container. Tapping the card opens the variant screen. Tapping the compare label
 * passes the variant to addComparisonVariant and asks the callback to show the comparison bar.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.model.KeyFeature;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Logger;
import com.evneria.india.util.Utils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.ViewHolder> {

    Context context;
    ModelExtended model;
    private List<VariantExtended> variants;
    private String complectName;
    IComparison comparisonCallback;

    public VariantsAdapter(Context context, ModelExtended model, IComparison comparisonCallback) {
        this.context = context;
        this.model = model;
        complectName = model.getComplectName();
        // The list reference is read once here, and both the row count and the bound rows use it.
        // A null result gives zero rows.
        variants = App.dataManager.getModelVariants();
        this.comparisonCallback = comparisonCallback;
    }

    @Override
    public VariantsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variant, parent, false);
        return new VariantsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VariantsAdapter.ViewHolder holder, int position) {
        // getItemCount is zero for a null list, so this guard matters only when the list becomes
        // empty after the count was taken.
        if (variants == null || variants.isEmpty()) return;

        final VariantExtended extended = variants.get(position);

        if (extended != null) {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to Activity here, so the adapter must be built with an
                    // Activity context.
                    Navigator.navigateToModelVariantScreen((Activity) context, model, extended);
                }
            });

            holder.compareTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The variant is added only when the model has a variants list, but the bar is
                    // shown either way.
                    if (model.getVariants() != null) {
                        App.dataManager.addComparisonVariant(extended);
                    }
                    comparisonCallback.showComparisonBar();
                }
            });

            holder.titleTextView.setText(complectName + " " + extended.getModelName());
            // When both bounds are exactly 0.0, no price is known: the rupee sign is hidden and
            // price_on_request is shown.
            if (extended.getPriceMin() == 0.0 && extended.getPriceMax() == 0.0) {
                holder.rupeeTextView.setVisibility(View.GONE);
                holder.priceTextView.setText(R.string.price_on_request);
            } else {
                // If formatting throws NumberFormatException, it is logged and the price text
                // keeps its previous value, although the rupee sign has already been made visible.
                try {
                    holder.rupeeTextView.setVisibility(View.VISIBLE);
                    holder.priceTextView.setText(Utils.getPriceRangeString(context, extended.getPriceMin(), extended.getPriceMax()));
                } catch (NumberFormatException ex) {
                    Logger.e(ex.getMessage());
                }
            }

            String fuelType = "";
            String araiCertifiedMileage = "";

            // Engine parameters are matched by exact display name, and when a name repeats the
            // last match wins. getParameters() and getEngine() must both return non-null here.
            for (ModelParameter parameter : extended.getParameters().getEngine()) {
                if (parameter.getParamName().equals("Fuel Type")) {
                    fuelType = parameter.getParamValue();
                } else if (parameter.getParamName().equals("ARAI Certified Mileage")) {
                    araiCertifiedMileage = parameter.getParamValue();
                }
            }

            // The fuel line shows only when both fuel type and mileage are non-empty. Otherwise it
            // is hidden, so a recycled card shows no stale text.
            if (!TextUtils.isEmpty(fuelType) && !TextUtils.isEmpty(araiCertifiedMileage)) {
                holder.fuelInfoTextView.setVisibility(View.VISIBLE);
                holder.fuelInfoTextView.setText(context.getString(R.string.variant_fuel_info_format,
                        fuelType, araiCertifiedMileage));
            } else {
                holder.fuelInfoTextView.setVisibility(View.GONE);
            }


            List<KeyFeature> keyFeatures = extended.getKeyFeatures();

            if (keyFeatures != null && !keyFeatures.isEmpty()) {
                holder.wrapperKeyFeatures.setVisibility(View.VISIBLE);
                addKeyFeatures(holder.layoutKeyFeatures, keyFeatures);
            } else {
                holder.wrapperKeyFeatures.setVisibility(View.GONE);
            }

        }
    }

    private void addKeyFeatures(LinearLayout container, List<KeyFeature> keyFeatures) {
        // Clearing first keeps a recycled card from stacking features from an earlier variant. One
        // row layout is inflated per feature with attach set to false and then added explicitly.
        container.removeAllViews();

        TextView textView;
        LayoutInflater  inflater = LayoutInflater.from(context);
        View view;

        for (KeyFeature keyFeature : keyFeatures) {
            view = inflater.inflate(R.layout.item_variant_key_feature, container, false);
            textView = (TextView) view.findViewById(R.id.text_view_key_feature);
            textView.setText(keyFeature.getTitle());

            container.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        return variants != null ? variants.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.text_view_price_rupee)
        TextView rupeeTextView;
        @BindView(R.id.text_view_price)
        TextView priceTextView;
        @BindView(R.id.text_view_title)
        TextView titleTextView;
        @BindView(R.id.text_view_fuel_info)
        TextView fuelInfoTextView;
        @BindView(R.id.layout_wrapper_key_feature)
        LinearLayout wrapperKeyFeatures;
        @BindView(R.id.layout_key_feature_container)
        LinearLayout layoutKeyFeatures;

        @BindView(R.id.carComparitionTextView)
        TextView compareTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Below API 21, corner overlap prevention is turned off for the card.
            if (Build.VERSION.SDK_INT < 21) {
                cardView.setPreventCornerOverlap(false);
            }
        }

    }
}
