/*
 * Builds the header of a used-car screen: a horizontal gallery of images and videos and a
 * contact-seller button. The constructor stores the data, binds the views, sets up the gallery and
 * wires the button, in that order. A click is passed to the ISellerDialog given at construction.
 */
package com.evneria.india.model.viewholder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.GalleryPreviewAdapter;
import com.evneria.india.interfaces.ISellerDialog;
import com.evneria.india.model.Video;

import java.util.List;

public class UsedCarHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.used_gallery_recycler_view)
    RecyclerView galleryRecyclerView;
    @BindView(R.id.contact_seller_button)
    Button contactSellerButton;
    /**
     * Not bound from the layout. It is supplied by the caller and used only by the click listener.
     */
    ISellerDialog iSellerDialog;
    private Context context;
    private String title;
    private List<String> images;
    private List<Video> videos;

    public UsedCarHeaderViewHolder(View itemView, Context context, List<String> images, List<Video> videos, ISellerDialog iSellerDialog, String title) {
        super(itemView);
        this.context = context;
        this.images = images;
        this.iSellerDialog = iSellerDialog;
        this.title = title;
        this.videos = videos;
        // Must run before initViews and setListeners, since both use the bound gallery and button
        // fields.
        ButterKnife.bind(this, itemView);
        initViews();
        setListeners();
    }

    private void setListeners() {
        contactSellerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads iSellerDialog at click time, so a null callback fails only when the button
                // is pressed.
                iSellerDialog.openSellerDialog();
            }
        });

    }

    private void initViews() {
        initGalleryRecycler();

        setGalleryPreviewAdapter();
    }

    private void setGalleryPreviewAdapter() {
        // With no images, the recycler keeps its layout manager but gets no adapter, so nothing is
        // shown, even if videos is not empty.
        if (images == null || images.isEmpty()) {
            return;
        }
        GalleryPreviewAdapter adapter = new GalleryPreviewAdapter(context, images, videos, title);
        galleryRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off only when an adapter is attached.
        galleryRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initGalleryRecycler() {
        // Horizontal and not reversed, so the gallery scrolls sideways from the first item.
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        galleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
