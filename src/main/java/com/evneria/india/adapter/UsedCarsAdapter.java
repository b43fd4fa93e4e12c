/*
 * Lists used cars as cards, each with a Picasso-loaded image, the brand and complect name, and a
 * price line. Tapping a card opens the used-car details screen for that model, which needs the
 * context to be an Activity because it is cast. The price shows the upcoming_model_toast string
 * with the rupee sign hidden when both bounds are 0. It shows one value when the bounds are equal
 * and the model_price_range format otherwise.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.Model;
import com.evneria.india.navigation.Navigator;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UsedCarsAdapter extends BaseCarsAdapter<Model> {

    Context context;

    public UsedCarsAdapter(Context context, List<Model> models) {
        super(models);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_used_car;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    protected void onBindViewItemViewHolder(Model item, RecyclerView.ViewHolder holder) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The listener is re-set on each bind so it captures the model now shown in this card.
        itemHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToUsedCarDetailsScreen((Activity) context, item);
            }
        });
        // The image URL is the used_car_images_url setting followed by the model's image path.
        Picasso.with(context).load(context.getString(R.string.used_car_images_url) + item.getComplectImg()).into(itemHolder.logoImageView);
        itemHolder.titleTextView.setText(item.getBrandName() + " " + item.getComplectName());
        // For example, min 0 and max 0 hides the rupee view, min 5 and max 5 shows "5", and min 5
        // and max 8 passes both values to model_price_range.
        if(item.getPriceMin() == 0 && item.getPriceMax() == 0){
            itemHolder.priceTextView.setText(context.getString(R.string.upcoming_model_toast));
            itemHolder.rupeeTextView.setVisibility(View.GONE);
        } else {
            // The rupee view is made visible again because a recycled holder may still be hidden
            // from an earlier zero-price bind.
            itemHolder.rupeeTextView.setVisibility(View.VISIBLE);
            itemHolder.priceTextView.setText(item.getPriceMin() == item.getPriceMax()
                    ? String.valueOf(item.getPriceMin())
                    : context.getString(R.string.model_price_range,item.getPriceMin(), item.getPriceMax()));
        }

    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        CardView cardView;

        @BindView(R.id.modelImageView)
        ImageView logoImageView;

        @BindView(R.id.modelTitleTextView)
        TextView titleTextView;

        @BindView(R.id.mileageTextView)
        TextView mileageTextView;

        @BindView(R.id.fuelTextView)
        TextView fuelTypeTextView;

        @BindView(R.id.cityTextView)
        TextView cityTextView;

        @BindView(R.id.priceTextView)
        TextView priceTextView;

        @BindView(R.id.rupeeTextView)
        TextView rupeeTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Below Lollipop, CardView pads its content away from the rounded corners; turning
            // that off stops the extra inset on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cardView.setPreventCornerOverlap(false);
            }
        }
    }
}
