/*
 * Shows new-car models as cards in a RecyclerView list, plugging a row layout, holder creation and
 * per-row binding into BaseCarsAdapter. Binding fills the image, title, price range, rounded star
 * rating and review count. It also installs a click listener that reports the click to Google
 * Analytics and AppsFlyer and then opens the model screen. The constructor's context is used for
 * image loading, strings and navigation, and it must be an Activity for clicks to work.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.Model;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewCarsAdapter extends BaseCarsAdapter<Model> {

    Context context;

    public NewCarsAdapter(Context context, List<Model> carList) {
        super(carList);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_new_cars;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewItemViewHolder(final Model model, RecyclerView.ViewHolder holder) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // A new listener is set on every bind because the anonymous class captures this call's
        // model, so a recycled card opens the model it now shows.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three hits go out in order: a plain action event, an ecommerce productClick
                // event labelled with the model key, and then an enhanced-ecommerce click that
                // carries the product.
                Tracker tracker = ((App) App.getContext()).getDefaultTracker();

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("NewCars_VehicleDetails_Pressed")
                        .build());


                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Ecommerce")
                        .setAction("productClick")
                        .setLabel(model.getKey())
                        .build());


                Product product = new Product();
                product.setBrand(model.getBrandName());
                product.setCustomDimension(6,model.getBrandName());
                product.setCategory(model.getComplectAdd());
                product.setId(model.getKey());
                product.setCustomDimension(4,model.getKey());
                product.setName(model.getBrandName() + " " + model.getComplectName());
                product.setPrice(model.getPriceMax());
                // The metric takes an int, so a fractional maximum price is truncated toward zero.
                product.setCustomMetric(2,(int)model.getPriceMax());
                product.setVariant(model.getYear());
                // Adapter positions are zero-based, so the first card reports position 1; a holder
                // with no position (-1) would report 0.
                product.setPosition(viewHolder.getAdapterPosition() + 1);

                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();

                ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK)
                        .setProductActionList("RecentlyOrPopular");


                event.setLabel(model.getKey());

                event.addProduct(product)
                        .setProductAction(productAction);
                // Set before the ecommerce send so that hit, and later hits from this shared
                // tracker, carry this screen name.
                tracker.setScreenName("New Car Screen");
                tracker.send(event.build());

                Map<String, Object> eventValue1 = new HashMap<String, Object>();
                eventValue1.put("Button", "NewCars_VehicleDetails_Pressed");
                AppsFlyerLib.trackEvent(context, "Click", eventValue1);

                // Navigation comes last, after every analytics call has been made; the cast throws
                // ClassCastException if the adapter was built with a non-Activity context.
                Navigator.navigateToModelScreen((Activity) context, model);
            }
        });

        Picasso.with(context)
                .load(MediaUtil.getSmallThumbImageUrl(model.getComplectImg()))
                .placeholder(R.drawable.ic_car_model_placeholder)
                .into(viewHolder.logoImageView);

        viewHolder.titleTextView.setText(new StringBuilder().append(model.getBrandName())
                .append(" ").append(model.getComplectName()));

        Utils.setPriceRange(context, model.getPriceMin(), model.getPriceMax(),
                viewHolder.priceTextView,
                viewHolder.rupeeTextView);

        // Rounds half up to whole stars: 3.5 becomes floor(4.0) = 4, and 3.4 becomes floor(3.9) =
        // 3.
        viewHolder.ratingBar.setRating((int) Math.floor(model.getRating() + 0.5));

        viewHolder.reviewCounter.setText(context.getString(R.string.reviews_formatted, model.getStringRatingCount()));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.logo_view)
        ImageView logoImageView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.price)
        TextView priceTextView;
        @BindView(R.id.rupee)
        TextView rupeeTextView;

        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_review_count)
        TextView reviewCounter;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Before Lollipop, CardView pads its content away from the rounded corners; turning
            // this off lets the row content reach the card edges.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cardView.setPreventCornerOverlap(false);
            }
        }
    }

}
