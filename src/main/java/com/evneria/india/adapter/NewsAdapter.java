/*
 * Shows news items as cards with a thumbnail, title and description, plugging its layout, holder
 * and binding into BaseCarsAdapter. Tapping a card opens the news details screen and passes along
 * the source string given at construction. The context must be an Activity, because the click
 * listener casts it to one.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.News;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewsAdapter extends BaseCarsAdapter<News> {

    Context context;
    /**
     * Passed unchanged to the details screen on every click.
     */
    String source;

    public NewsAdapter(Context context, List<News> newsList, String s) {
        super(newsList);
        this.context = context;
        this.source = s;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_news;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new NewsAdapter.ItemViewHolder(view);
    }

    @Override
    protected void onBindViewItemViewHolder(final News news, RecyclerView.ViewHolder holder) {
        final NewsAdapter.ItemViewHolder viewHolder = (NewsAdapter.ItemViewHolder) holder;

        // Set again on each bind so the captured news item matches what a recycled card now shows.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.toNewsDetailsScreen((Activity) context, news, source, null);
            }
        });

        // The stored thumb value goes through MediaUtil.getImageUrl to form the URL that Picasso
        // loads.
        Picasso.with(context)
                .load(MediaUtil.getImageUrl(news.getThumb()))
                .into(viewHolder.logoImageView);

        viewHolder.titleTextView.setText(news.getTitle());

        viewHolder.descriptionTextView.setText(news.getDescription());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.news_image)
        RoundedImageView logoImageView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.description)
        TextView descriptionTextView;
        @BindView(R.id.read_more)
        TextView readMoreTextView;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            Resources resources = v.getContext().getResources();
            // Before Lollipop the image's top two corners are rounded to the card's corner radius
            // and the bottom two are left square, so the image follows the card's rounded top
            // while corner-overlap padding is turned off.
            float radius = resources.getDimension(R.dimen.card_corner_radius);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cardView.setPreventCornerOverlap(false);
                logoImageView.setCornerRadius(radius, radius, 0, 0);
            }
        }
    }

}
