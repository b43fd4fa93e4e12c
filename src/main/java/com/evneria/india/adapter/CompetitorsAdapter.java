/*
 * Shows a grid of competing car models in a RecyclerView, one card per ModelExtended.
 * onBindViewHolder fills each card with an image, a title, a price range, a rounded rating and a
 * review count. It also wires two taps: the card opens the model screen, and the compare label
 * sends analytics through addToCompare and then asks the shared api manager for the model's first
 * variant. The context is cast to Activity for navigation and its application context to App for
 * the tracker, so it must be an Activity of that application.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CompetitorsAdapter extends RecyclerView.Adapter<CompetitorsAdapter.ViewHolder> {
    /**
     * Backing list, held by reference; positions index it directly and its size is the item count.
     */
    private List<ModelExtended> models;
    Context context;

    public CompetitorsAdapter(Context context, List<ModelExtended> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent keeps its layout params, while false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competitor_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelExtended model = models.get(position);
        // A null entry leaves the recycled holder showing whatever it last displayed.
        if (model != null) {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToModelScreen((Activity) context, model);
                }
            });
            holder.compareTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToCompare(model);
                    // Analytics go out first; then the first entry of the model's variant list is
                    // passed to the shared api manager.
                    App.apiManager.getVariant(model.getVariants().get(0));
                }
            });
            // Picasso loads the small thumbnail of the model image and shows the app logo until it
            // arrives.
            Picasso.with(context).load(MediaUtil.getSmallThumbImageUrl(model.getComplectImg()))
                    .placeholder(R.drawable.logo_evneria).into(holder.logoImageView);
            holder.titleTextView.setText(model.getBrandName() + " " + model.getComplectName());
            Utils.setPriceRange(context, model.getPriceMin(), model.getPriceMax(),
                    holder.priceTextView, holder.rupeeTextView);
            // Rounds half up to a whole star: rating 3.5 gives floor(4.0) = 4, and rating 3.4
            // gives floor(3.9) = 3.
            holder.ratingBar.setRating((int) Math.floor(model.getRating() + 0.5));
            holder.reviewCounter.setText(context.getString(R.string.formatted_reviews_text, model.getStringRatingCount()));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.compare_text_view)
        TextView compareTextView;
        @BindView(R.id.logo_image_view)
        ImageView logoImageView;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.rupee_text_view)
        TextView rupeeTextView;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.review_counter)
        TextView reviewCounter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after binding so cardView is already set; on API levels below Lollipop,
            // corner-overlap prevention is turned off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cardView.setPreventCornerOverlap(false);
            }
        }
    }

    /**
     * Reports an add-to-compare in two hits: first an Ecommerce event labelled with the model key,
     * then a screen view named Car Details Screen. The screen view carries a one-unit product with
     * brand, name, key, price and year, plus an ACTION_ADD product action.
     */
    final void addToCompare(ModelExtended model) {
        Tracker defaultTracker = ((App) context.getApplicationContext()).getDefaultTracker();
        defaultTracker.send(new HitBuilders.EventBuilder().setCategory("Ecommerce").setAction("AddToCompare").setLabel(model.getKey()).build());
        Product product = new Product();
        product.setBrand(model.getBrandName());
        product.setCustomDimension(6, model.getBrandName());
        product.setCategory(model.getComplectAdd());
        product.setName(model.getBrandName() + " " + model.getComplectName());
        product.setQuantity(1);
        product.setId(model.getKey());
        product.setCustomDimension(4, model.getKey());
        product.setPrice(model.getPriceMax());
        // The int casts drop any fractional part of the price bounds and wrap for values beyond
        // int range.
        product.setCustomMetric(1, (int) model.getPriceMin());
        product.setCustomMetric(2, (int) model.getPriceMax());
        product.setCustomDimension(2, model.getCarState());
        product.setVariant(model.getYear());
        product.setPosition(1);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD)
                .setProductActionList("Car Details Screen");
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.addProduct(product);
        builder.setProductAction(productAction);
        // Because the screen name is set on the tracker before sending, this hit and later ones
        // carry Car Details Screen.
        defaultTracker.setScreenName("Car Details Screen");
        defaultTracker.send(builder.build());
    }
}
