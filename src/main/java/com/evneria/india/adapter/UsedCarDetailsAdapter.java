/*
 * Supplies the used-car header layout and holder to BaseCarDetailsScreenRecyclerAdapter, which is
 * given the description items. Photos, videos and a brand-plus-complect title are read from the
 * model once, in the constructor. They are passed with the context and the seller dialog callback
 * to each UsedCarHeaderViewHolder this adapter creates.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.interfaces.ISellerDialog;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantDescriptionItem;
import com.evneria.india.model.Video;
import com.evneria.india.model.viewholder.UsedCarHeaderViewHolder;

import java.util.List;

public class UsedCarDetailsAdapter extends BaseCarDetailsScreenRecyclerAdapter {

    private Context context2;
    private List<String> photos;
    private List<Video> videos;
    private String title;

    private ISellerDialog sellerDialog;

    public UsedCarDetailsAdapter(Context context, List<VariantDescriptionItem> description, ModelExtended model, ISellerDialog iSellerDialog) {
        super(context, description);
        this.context2 = context;
        // With a null model, photos, videos and title stay null and reach the header holder as
        // null.
        if(model != null) {
            photos = model.getPhotos();
            videos = model.getVideos();
            title = model.getBrandName() + " " + model.getComplectName();
        }
        this.sellerDialog = iSellerDialog;
    }

    @Override
    public int getHeaderLayoutResource() {
        return R.layout.header_holder_used_car;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View header) {
        // Every call builds a new holder from the values captured in the constructor, so later
        // changes to the model are not picked up.
        return new UsedCarHeaderViewHolder(header, context2, photos, videos, sellerDialog, title);
    }
}
