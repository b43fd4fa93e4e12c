/*
 * Lists related videos as cards between a blank header row and a footer row. It overrides the base
 * onCreateViewHolder so it can choose among three row kinds by view type. Item rows get a
 * thumbnail and a name, and tapping one opens the video details screen using the context, which
 * must be an Activity.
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
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.Video;
import com.evneria.india.navigation.Navigator;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import unnamed.PlainViewHolder;

public class RelatedVideosAdapter extends BaseCarsAdapter<Video> {

    Context context;

    public RelatedVideosAdapter(Context context, List<Video> newsList) {
        super(newsList);
        this.context = context;
        // Set to 1 to go with the blank header that getItemViewType places at position 0.
        headerCount = 1;
    }

    // View types: 0 = item, 1 = footer, 2 = header
    @Override
    public int getItemViewType(int position) {
        // The header check comes before the footer check. With getItemCount() returning 5,
        // position 0 gives 2, position 4 gives 1 and positions 1 to 3 give 0. With a count of 1,
        // position 0 is still the header.
        if (position == 0) {
            return 2;
        } else if (position == (getItemCount() - 1)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                holder = new BaseCarsAdapter$FooterViewHolder(footerView);
                break;

            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResourceId(), parent, false);
                holder = createViewHolder(itemView);
                break;

            // The default covers view type 2 and any other value, so an unknown type also gets the
            // blank header.
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_blank_header, parent, false);
                holder = new PlainViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_related_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RelatedVideosAdapter.ItemViewHolder(view);
    }

    @Override
    protected void onBindViewItemViewHolder(final Video video, RecyclerView.ViewHolder holder) {
        final RelatedVideosAdapter.ItemViewHolder viewHolder = (RelatedVideosAdapter.ItemViewHolder) holder;

        // Set again on every bind so a recycled card opens the video it currently shows.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.toVideoDetailsScreen((Activity) context, video, null);
            }
        });

        // The image value goes to Picasso as it is, so it must already be a loadable URL or path.
        Picasso.with(context)
                .load(video.getImage())
                .into(viewHolder.previewImageView);

        viewHolder.titleTextView.setText(video.getName());

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.preview)
        ImageView previewImageView;
        @BindView(R.id.title)
        TextView titleTextView;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Turns off CardView's pre-Lollipop corner padding so the preview can reach the card
            // edges.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cardView.setPreventCornerOverlap(false);
            }
        }
    }

}
