/*
 * Drives a strip of gallery thumbnails that lists every image URL first and every video after it,
 * and marks one item as selected with a frame. getItemViewType splits positions at the image
 * count, and onBindViewHolder loads the matching thumbnail with Picasso. The selected position is
 * shared state: a tap moves it, redraws the previously selected item and reports the new position
 * to the IGalleryAdapter listener. setSelection changes it without any redraw, so the caller must
 * refresh the list afterwards.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.callbacks.PicassoSimpleCallback;
import com.evneria.india.interfaces.IGalleryAdapter;
import com.evneria.india.model.Video;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GalleryNavigationAdapter extends RecyclerView.Adapter<GalleryNavigationAdapter.ViewHolder> {

    private List<String> imageUrls;
    private Context context;
    /**
     * Adapter position of the highlighted item. Only a row bound at this position shows its
     * selection frame.
     */
    int selectedPosition;
    IGalleryAdapter listener;
    private List<Video> videos;


    public GalleryNavigationAdapter(Context context, List<String> imageUrls, List<Video> videos, int selectedPosition, IGalleryAdapter listener) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_navigation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The frame and play icon are reset first because a holder may be rebound for a different
        // item.
        holder.selectionFrame.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.playIcon.setVisibility(View.GONE);
        switch (holder.getItemViewType()) {
            case 0:
                String imageUrl = imageUrls.get(position);
                if (!TextUtils.isEmpty(imageUrl)) {
                    Picasso.with(context).load(MediaUtil.getImageUrl(imageUrl))
                            .resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height)
                            .placeholder(R.drawable.placeholder_gallery_thumb)
                            .centerCrop().into(holder.previewImage);
                    holder.previewImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        // The position is read from the holder at tap time rather than from the
                        // bound position, because items may have moved since binding. Tapping the
                        // image that is already selected does nothing.
                        if (selectedPosition != holder.getAdapterPosition()) {
                            int oldSelectedPosition = selectedPosition;
                            selectedPosition = holder.getAdapterPosition();
                            // Only the old item is notified, which rebinds it without the frame;
                            // the tapped holder gets its frame set directly.
                            notifyItemChanged(oldSelectedPosition);
                            holder.selectionFrame.setVisibility(View.VISIBLE);
                            listener.galleryItemSelect(selectedPosition);
                        }
                        }
                    });
                }
                break;
            case 1:
                // Video rows come after all images, so the video index is the position minus the
                // image count. With 4 images and 2 videos, position 5 maps to videos.get(1).
                Video video = videos.get(position - imageUrls.size());
                holder.playIcon.setVisibility(video == null ? View.GONE : View.VISIBLE);
                holder.testDriveTextView.setVisibility(video == null ? View.GONE : View.VISIBLE);
                if (video != null) {
                    Picasso.with(context).load(video.getImage()).placeholder(R.drawable.placeholder_gallery_thumb).into(holder.previewImage, new PicassoSimpleCallback() {
                        @Override
                        public final void onSuccess() {
                            // The play icon is shown again once Picasso has delivered the video
                            // thumbnail.
                            holder.playIcon.setVisibility(View.VISIBLE);
                        }
                    });
                    holder.previewImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        // Unlike the image branch, a video tap always reselects and notifies the
                        // listener, even when it is already selected.
                        int oldSelectedPosition = selectedPosition;
                        selectedPosition = holder.getAdapterPosition();
                        notifyItemChanged(oldSelectedPosition);
                        holder.selectionFrame.setVisibility(View.VISIBLE);
                        listener.galleryItemSelect(selectedPosition);
                            }
                    });
                } else {
                    // Cancelling the pending Picasso request stops an earlier load from filling
                    // this reused view after it is cleared. Removing the listener makes the empty
                    // row ignore taps.
                    Picasso.with(context).cancelRequest(holder.previewImage);
                    holder.previewImage.setImageDrawable(null);
                    holder.previewImage.setOnClickListener(null);
                }
                break;
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the stored value changes; no item is notified, so frames stay as they are until the
     * list is rebound.
     */
    public void setSelection(int positon) {
        selectedPosition = positon;
    }

    @Override
    public int getItemCount() {
        // Both lists must be non-null; 4 images plus 2 videos give 6 items.
        return imageUrls.size()+ videos.size();
    }

    @Override
    public int getItemViewType(int position){
        // Type 0 marks an image position and type 1 a video position.
        return position< imageUrls.size()?0:1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.previewImage)
        ImageView previewImage;
        @BindView(R.id.selection_frame)
        ImageView selectionFrame;
        @BindView(R.id.playItem)
        public ImageView playIcon;
        @BindView(R.id.gallery_test_drive_overlay)
        TextView testDriveTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
