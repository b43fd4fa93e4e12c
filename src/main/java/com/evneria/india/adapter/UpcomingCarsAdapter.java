/*
 * Shows upcoming car models as rows with a Glide-loaded image, the brand and complect name, and
 * either a launch month and year or a fallback string. Tapping a row opens the upcoming-model
 * screen and sends an analytics screen view carrying a product detail action. setNewList replaces
 * the data by diffing old against new and dispatching the fine-grained changes. The adapter also
 * feeds a Glide ListPreloader with thumbnail requests, and its context must be an Activity because
 * the click handler casts it.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import unnamed.UpcomingCarsDiffCallback;

public class UpcomingCarsAdapter extends BaseCarsAdapter<ModelExtended> implements ListPreloader.PreloadModelProvider<ModelExtended> {

    private Fragment fragment;

    Context context;
    private boolean scrollingDown;
    private boolean fastScrolling;
    private ViewPropertyTransition.Animator transitionAnimator;

    public UpcomingCarsAdapter(Context context, List<ModelExtended> models, Fragment fragment) {
        super(models);
        this.context = context;
        this.fragment = fragment;
        transitionAnimator = AnimUtil.getFadeInAnimator();
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_upcoming_car;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    protected void onBindViewItemViewHolder(ModelExtended item, RecyclerView.ViewHolder holder) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The request follows the fragment's lifecycle and is sized to 175 by 106 through
        // Utils.toPixels. Only the transformed resource is cached on disk, and the image fades in.
        Glide.with(fragment)
                .load(MediaUtil.getImageUrl(item.getComplectImg()))
                .apply(new RequestOptions()
                        .override(Utils.toPixels(175), Utils.toPixels(106))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                .into(itemHolder.logoImageView);
        itemHolder.titleTextView.setText(item.getBrandName() + " " + item.getComplectName());
        // TextUtils.isEmpty covers null as well as "". Either case shows the upcoming_model_toast
        // string; otherwise the date is parsed as year-month-day and shown as month and year.
        if (!TextUtils.isEmpty(item.getLaunchDate())) {
            long timestampMillis = DateHelper.geDateYYYYMMDD(item.getLaunchDate()).getTime();
            itemHolder.dateTextView.setText(DateHelper.getMonthAndYear(timestampMillis));
        } else {
            itemHolder.dateTextView.setText(context.getString(R.string.upcoming_model_toast));
        }
        // The listener is re-set on each bind so it captures the model now shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigateToUpcomingModelScreen((Activity) context, item);
                trackProductView(item);
            }
        });
    }

    public void setNewList(List<ModelExtended> newCars) {
        // The diff compares the current cars with newCars before the field is replaced. Copying
        // newCars keeps later edits to the caller's list out of the adapter's data.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UpcomingCarsDiffCallback(this, cars, newCars, (byte) 0));
        cars = new ArrayList<>(newCars);
        diffResult.dispatchUpdatesTo(this);
    }


    final void trackProductView(ModelExtended item) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // A null or empty list sends nothing, even though the tapped item is passed in directly.
        if( cars!= null && cars.size() > 0) {
            Product productClick = new Product();
            productClick.setBrand(item.getBrandName());
            productClick.setCategory(item.getComplectAdd());
            productClick.setId(item.getKey());
            // The key goes out both as the product id and as custom dimension 4.
            productClick.setCustomDimension(4, item.getKey());
            productClick.setName(item.getBrandName() + " " + item.getComplectName());
            // Position is reported as 0 whatever the row's place in the list.
            productClick.setPosition(0);
            productClick.setPrice(item.getPriceMax());
            // Min and max prices go to custom metrics 1 and 2, narrowed to int by the casts.
            productClick.setCustomMetric(1, (int) item.getPriceMin());
            productClick.setCustomMetric(2, (int) item.getPriceMax());
            productClick.setVariant(item.getYear());
            screenViewBuilder.addProduct(productClick);
            // A "detail" action from the "Home Screen Upcoming" list is attached to the screen
            // view. The tracker keeps the "Home Screen" name set below for later hits too.
            screenViewBuilder.setProductAction(new ProductAction("detail").setProductActionList("Home Screen Upcoming"));
            Tracker appTracker = ((App) context.getApplicationContext()).getDefaultTracker();
            appTracker.setScreenName("Home Screen");
            appTracker.send(screenViewBuilder.build());
        }
    }


    public void isScrollingDown(boolean b) {
        scrollingDown = b;
    }

    public void isFastScrolling(boolean b) {
        fastScrolling = b;
    }

    @NonNull
    @Override
    public List<ModelExtended> getPreloadItems(int position) {
        // Only rows of view type 0 yield a preload model, taken as cars.get(position); any other
        // type yields an empty list.
        return getItemViewType(position) == 0
                ? Collections.singletonList(cars.get(position))
                : Collections.emptyList();
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(ModelExtended item) {
        // Preloads use the small-thumbnail URL with no size override, unlike the getImageUrl
        // request made when a row is bound.
        return Glide.with(fragment).load(MediaUtil.getSmallThumbImageUrl(item.getComplectImg()));
    }

    @Override
    public void setFooterCount(int footerCount) {
        // Setting footerCount or headerCount does not notify the RecyclerView by itself.
        this.footerCount = footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.modelImageView)
        ImageView logoImageView;

        @BindView(R.id.modelTitleTextView)
        TextView titleTextView;

        @BindView(R.id.monthYearTextView)
        TextView dateTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
