/*
 * Shows color swatches in a RecyclerView, one circular image per ColorModel, drawn from the
 * model's hex value and metallic flag. Each item's root view is itself the CircleIconImageView,
 * which the view holder keeps as its only field.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.model.ColorModel;
import com.evneria.india.views.CircleIconImageView;

import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {
    private List<ColorModel> models;
    private Context context;

    public ColorsAdapter(Context context, List<ColorModel> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ColorModel model = models.get(position);
        // getHex is expected to return the digits without a leading '#', since one is always
        // prefixed here.
        holder.imageView.setCircleData("#" + model.getHex(), model.isMetallic());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until a list is supplied.
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleIconImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The root of item_color must be a CircleIconImageView, or this cast fails when a
            // holder is created.
            imageView = (CircleIconImageView) itemView;
        }
    }
}
