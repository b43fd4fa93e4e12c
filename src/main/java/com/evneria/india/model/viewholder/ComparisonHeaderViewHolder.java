/*
 * Renders a header row that compares two car variants side by side. Each side gets an image, a
 * name, a whole-star rating, a review count and a price range, plus five quick facts looked up by
 * label in the variant's engine and body parameter lists. The constructor binds the views and then
 * draws both sides. updateHeader replaces only the second variant and redraws everything, so the
 * first variant stays fixed for the holder's lifetime. Each draw runs initViews, which calls
 * setComparableItem once per side and then setQuickFacts, which calls setQuickFactValue for each
 * fact view.
 */
package com.evneria.india.model.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ComparisonHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both containers hold children with the same ids (image, name, rating, reviews, price), so
     * setComparableItem looks them up inside whichever container it is given.
     */
    @BindView(R.id.compared_view)
    View comparedView;
    @BindView(R.id.comparable_view)
    View comparableView;
    @BindView(R.id.fuel_type_compared_text_view)
    TextView fuelTypeComparedTextView;
    @BindView(R.id.fuel_type_comparable_text_view)
    TextView fuelTypeComparableTextView;
    @BindView(R.id.power_compared_text_view)
    TextView powerComparedTextView;
    @BindView(R.id.power_comparable_text_view)
    TextView powerComparableTextView;
    @BindView(R.id.torque_compared_text_view)
    TextView torqueComparedTextView;
    @BindView(R.id.torque_comparable_text_view)
    TextView torqueComparableTextView;
    @BindView(R.id.seating_capacity_compared_text_view)
    TextView seatingCapacityComparedTextView;
    @BindView(R.id.seating_capacity_comparable_text_view)
    TextView seatingCapacityComparableTextView;
    @BindView(R.id.body_type_compared_text_view)
    TextView bodyTypeComparedTextView;
    @BindView(R.id.body_type_comparable_text_view)
    TextView bodyTypeComparableTextView;

    private Context context;
    /**
     * Set only in the constructor. If it is null, the left side is never filled.
     */
    private VariantExtended comparedVariant;
    /**
     * Replaced by updateHeader. When it is null, the right side is skipped and keeps whatever it
     * showed before.
     */
    private VariantExtended comparableVariant;

    public ComparisonHeaderViewHolder(View itemView, Context context, VariantExtended comparedVariant, VariantExtended comparableVariant) {
        super(itemView);
        this.context = context;
        this.comparedVariant = comparedVariant;
        this.comparableVariant = comparableVariant;
        // Binding must come before initViews, because initViews reads the bound fields and would
        // meet nulls if the order were reversed.
        ButterKnife.bind(this, itemView);
        initViews();
    }

    /**
     * Redraws both sides, not just the new one. Passing null leaves the right side's old image,
     * text and facts in place, because every setter skips a null variant.
     */
    public void updateHeader(VariantExtended comparableVariant) {
        this.comparableVariant = comparableVariant;
        initViews();
    }

    private void initViews() {
        setComparableItem(comparedView, comparedVariant);
        setComparableItem(comparableView, comparableVariant);
        setQuickFacts();
    }

    private void setComparableItem(View view, VariantExtended variant) {
        if (variant != null) {
            // Searching from the passed container rather than itemView makes the shared child ids
            // resolve to that side's own views.
            ImageView carImageView = (ImageView) view.findViewById(R.id.compared_car_image_view);
            Picasso.with(context)
                    .load(MediaUtil.getImageUrl(variant.getComplectImg()))
                    .into(carImageView);

            TextView comparedNameTextView = (TextView) view.findViewById(R.id.compared_name_text_view);
            // A null part is concatenated as the text "null".
            comparedNameTextView.setText(variant.getBrandName() + " " + variant.getComplectName() + " " + variant.getModelName());

            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.compared_rating_bar);
            // Adding 0.5 before flooring rounds half up to a whole star: 3.5 gives floor(4.0) = 4,
            // and 3.49 gives floor(3.99) = 3.
            ratingBar.setRating((int) Math.floor(variant.getRating() + 0.5));

            TextView comparedReviewsCountTextView = (TextView) view.findViewById(R.id.compared_reviews_count_text_view);
            // The review count is inserted as the argument of a formatted string resource.
            comparedReviewsCountTextView.setText(context.getString(R.string.detail_specification_four_params, variant.getRatingCount()));

            // Both price text views of this side are handed over, and Utils.setPriceRange decides
            // what each one shows.
            Utils.setPriceRange(context, variant.getPriceMin(), variant.getPriceMax(), (TextView) view.findViewById(R.id.compared_price_range_text_view), (TextView) view.findViewById(R.id.compared_price_range_text_view_cr));
        }
    }

    private void setQuickFacts() {
        // Engine facts come from getEngine() and body facts from getBody(). A missing parameters
        // object skips the whole side.
        if (comparedVariant != null && comparedVariant.getParameters() != null) {
            setQuickFactValue(fuelTypeComparedTextView, R.string.detail_specification_engine_fuel, comparedVariant.getParameters().getEngine());
            setQuickFactValue(powerComparedTextView, R.string.detail_specification_engine_power, comparedVariant.getParameters().getEngine());
            setQuickFactValue(torqueComparedTextView, R.string.detail_specification_engine_torque, comparedVariant.getParameters().getEngine());
            setQuickFactValue(seatingCapacityComparedTextView, R.string.detail_specification_body_seat_count, comparedVariant.getParameters().getBody());
            setQuickFactValue(bodyTypeComparedTextView, R.string.detail_specification_body_type, comparedVariant.getParameters().getBody());
        }
        if (comparableVariant != null && comparableVariant.getParameters() != null) {
            setQuickFactValue(fuelTypeComparableTextView, R.string.detail_specification_engine_fuel, comparableVariant.getParameters().getEngine());
            setQuickFactValue(powerComparableTextView, R.string.detail_specification_engine_power, comparableVariant.getParameters().getEngine());
            setQuickFactValue(torqueComparableTextView, R.string.detail_specification_engine_torque, comparableVariant.getParameters().getEngine());
            setQuickFactValue(seatingCapacityComparableTextView, R.string.detail_specification_body_seat_count, comparableVariant.getParameters().getBody());
            setQuickFactValue(bodyTypeComparableTextView, R.string.detail_specification_body_type, comparableVariant.getParameters().getBody());
        }
    }

    // Finds the parameter whose name matches the given string resource and shows its value
    private void setQuickFactValue(TextView textView, int paramResId, List<ModelParameter> parameters) {
        if (parameters != null) {
            // The probe's name is the localized resource string, so a match needs the stored
            // parameter name to equal that text in the current locale. indexOf compares with
            // ModelParameter.equals against a probe whose value is null.
            int index = parameters.indexOf(new ModelParameter(context.getString(paramResId), null));
            // If the label is not found, the text view is left unchanged, so after updateHeader it
            // can still show the previous variant's value.
            if (index != -1) {
                textView.setText(parameters.get(index).getParamValue());
            }
        }
    }

}
