/*
 * Lists gallery previews, image URLs followed by videos, and opens the full gallery when a preview
 * with a thumbnail is tapped. onBindViewHolder picks its branch from getItemViewType, loads a
 * centre-cropped thumbnail with Picasso and attaches a click handler. The handler passes the
 * tapped position, copies of both lists and the title to Navigator. Video taps also send an event
 * to Google Analytics and to AppsFlyer before navigating. The context must be an Activity, since
 * both click handlers cast it to one.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.callbacks.PicassoSimpleCallback;
import com.evneria.india.model.Video;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GalleryPreviewAdapter extends RecyclerView.Adapter<GalleryPreviewAdapter.ViewHolder> {
    /**
     * View type values returned by getItemViewType: images take the positions below the image
     * count and videos take the rest.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    List<String> imageUrls;
    Context context;
    String title;
    List<Video> videos;

    public GalleryPreviewAdapter(Context context, List<String> imageUrls, List<Video> videos, String title) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.title = title;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The play icon is hidden on every bind and shown again only on a video row.
        holder.playIcon.setVisibility(View.GONE);
        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                String imageUrl = imageUrls.get(position);
                if (!TextUtils.isEmpty(imageUrl)) {
                    Picasso.with(context).load(MediaUtil.getImageUrl(imageUrl))
                            .resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height)
                            .placeholder(R.drawable.placeholder_gallery_thumb)
                            .centerCrop().into(holder.previewImage);
                    holder.previewImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        // The position is read at tap time, and both lists are copied into new
                        // ArrayLists before being handed to the gallery screen.
                        Navigator.navigateToGallery((Activity) context, holder.getAdapterPosition(), new ArrayList<>(imageUrls), new ArrayList<>(videos), title);
                            }
                    });
                }
                break;


            case TYPE_VIDEO:
                    // With 3 images, position 4 maps to videos.get(1).
                    Video video = videos.get(position - imageUrls.size());
                    holder.testDriveTextView.setVisibility(video == null ? View.GONE : View.VISIBLE);
                    holder.playIcon.setVisibility(video == null ? View.GONE : View.VISIBLE);
                    // A null video, or one with no image URL, goes to the else branch, which
                    // clears the row.
                    if (video != null && !TextUtils.isEmpty(video.getImage())) {
                        Picasso.with(context).load(video.getImage()).resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height).placeholder(R.drawable.placeholder_gallery_thumb)
                                .centerCrop().into(holder.previewImage, new PicassoSimpleCallback() {
                                    @Override
                                    public final void onSuccess() {
                                        // Shown again after the thumbnail loads, matching the
                                        // visibility already set for a non-null video.
                                        holder.playIcon.setVisibility(View.VISIBLE);
                                    }
                                });
                        holder.previewImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                            // The application object is cast to App to reach its default Google
                            // Analytics tracker.
                            App app = (App) App.getContext();
                            Tracker tracker = app.getDefaultTracker();


                                tracker.send(new HitBuilders.EventBuilder()
                                        .setCategory("Action")
                                        .setAction("Multimedia_Pressed")
                                        .build());

                            // The AppsFlyer "Click" event carries the pressed button name as its
                            // only value.
                            Map<String, Object> overallAFEventValues = new HashMap<String, Object>();
                            overallAFEventValues.put("Button", "Multimedia_Pressed");
                            AppsFlyerLib.trackEvent(context, "Click", overallAFEventValues);

                                // The gallery opens at the tapped adapter position, which for a
                                // video counts all the images before it.
                                Navigator.navigateToGallery((Activity) context, holder.getAdapterPosition(), new ArrayList<>(imageUrls), new ArrayList<>(videos), title);

                            }
                        });
                    } else {
                        // Cancelling the pending request keeps an earlier thumbnail load from
                        // filling the cleared view. Removing the listener stops this row from
                        // opening the gallery.
                        Picasso.with(context).cancelRequest(holder.previewImage);
                        holder.previewImage.setImageDrawable(null);
                        holder.previewImage.setOnClickListener(null);
                    }
                    break;
        }

    }

    @Override
    public int getItemCount() {
        // Both lists must be non-null for the count and for the position split in getItemViewType.
        return imageUrls.size() + videos .size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < imageUrls.size() ? TYPE_IMAGE : TYPE_VIDEO;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.previewImage)
        ImageView previewImage;
        @BindView(R.id.playItem)
        ImageView playIcon;
        @BindView(R.id.gallery_test_drive_overlay)
        TextView testDriveTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
