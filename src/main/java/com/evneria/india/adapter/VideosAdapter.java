/*
 * Plugs the video row's layout, holder and binding into BaseCarsAdapter through its overridden
 * hooks, and the items go straight to the base constructor. Each bound row loads the video image
 * with Picasso, shows the video's name and opens video details on tap.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.Video;
import com.evneria.india.navigation.Navigator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideosAdapter extends BaseCarsAdapter<Video> {

    Context context;

    public VideosAdapter(Context context, List<Video> items) {
        super(items);
        this.context = context;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new VideosAdapter.ItemViewHolder(itemView);
    }

    @Override
    protected void onBindViewItemViewHolder(final Video video, RecyclerView.ViewHolder holder) {
        VideosAdapter.ItemViewHolder itemViewHolder = (VideosAdapter.ItemViewHolder) holder;

        itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity, so the adapter needs an Activity context; the third
                // argument is passed as null.
                Navigator.toVideoDetailsScreen((Activity) context, video, null);
            }
        });

        // Picasso loads the image straight into the logo view; the rounded shape comes from the
        // view itself.
        Picasso.with(context)
                .load(video.getImage())
                .into(itemViewHolder.logoImageView);
        itemViewHolder.titleTextView.setText(video.getName());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.image_view_logo)
        RoundedImageView logoImageView;
        @BindView(R.id.text_view_title)
        TextView titleTextView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            float radius = itemView.getContext().getResources().getDimension(R.dimen.news_corner_radius);

            // Below API 21, the card's corner overlap prevention is turned off and only the logo's
            // top two corners are rounded by news_corner_radius. The radius is read on every
            // version but used only here.
            if (Build.VERSION.SDK_INT < 21) {
                cardView.setPreventCornerOverlap(false);
                logoImageView.setCornerRadius(radius, radius, 0, 0);
            }
        }

    }
}
