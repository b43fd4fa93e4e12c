/*
 * Lists candidate variants for one comparison slot. Each card shows the variant's image, names,
 * rating, review count and price range. Tapping the card stores the variant through
 * App.dataManager under selectedPosition and leaves the screen, while the details link opens the
 * model screen instead. setSelectedPosition must be called before a card tap, or the slot stored
 * is -1.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.model.Model;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ComparisonModelsAdapter extends BaseCarsAdapter<VariantExtended> {
    /**
     * The slot the picked variant fills; it stays -1 until setSelectedPosition runs.
     */
    int selectedPosition = -1;
    /**
     * Must be an Activity, because both click handlers cast it to one.
     */
    Context context;

    public ComparisonModelsAdapter(Context context, List<VariantExtended> models) {
        super(models);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_comparison_model;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ComparisonModelsAdapter$ItemViewHolder(view);
    }

    @Override
    protected void onBindViewItemViewHolder(final VariantExtended variant, RecyclerView.ViewHolder holder) {
        final ComparisonModelsAdapter$ItemViewHolder viewHolder = (ComparisonModelsAdapter$ItemViewHolder) holder;
        // A null variant gets no listeners and no content.
        if (variant != null) {
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.dataManager.addComparisonVariant(variant, selectedPosition);
                    ((Activity) context).onBackPressed();
                }
            });
            viewHolder.seeDetailsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Model model = new Model();
                    // The key joins the brand path and the complect path with a hyphen, e.g.
                    // 'brand' and 'x1' give 'brand-x1'.
                    model.setKey(variant.getBrandPath() + "-" + variant.getComplectPath());
                    model.setBrandName(variant.getBrandName());
                    model.setComplectName(variant.getComplectName());
                    Navigator.navigateToModelScreen((Activity) context, model);
                }
            });
            // The placeholder drawable is shown until the image finishes loading.
            Picasso.with(context).load(MediaUtil.getImageUrl(variant.getComplectImg())).placeholder(R.drawable.placeholder_comparison_model).into(viewHolder.logoImageView);
            viewHolder.titleTextView.setText(variant.getComplectName() + " " + variant.getModelName());
            // Rounds half up to whole stars: 3.5 becomes 4, and 3.49 becomes 3.
            viewHolder.ratingBar.setRating((int) Math.floor(variant.getRating() + 0.5));
            viewHolder.reviewCounter.setText(context.getString(R.string.reviews_formatted, variant.getRatingCount()));
            Utils.setPriceRange(context, variant.getPriceMin(), variant.getPriceMax(), viewHolder.priceTextView, viewHolder.rupeeTextView);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
