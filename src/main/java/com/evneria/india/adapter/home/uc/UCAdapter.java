/*
 * Shows classified listings as rows with a thumbnail, a name built from brand, model and variant,
 * and a price. A tap stores the tapped listing in App.dataManager and then opens UCDetailActivity
 * with an Intent that carries no extras.
 */
package com.evneria.india.adapter.home.uc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.uc.UCDetailActivity;
import com.evneria.india.model.uc.ClassifiedItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UCAdapter extends RecyclerView.Adapter<UCAdapter.ViewHolder> {

    List<ClassifiedItem> items = new ArrayList<>();

    public UCAdapter(List<ClassifiedItem> items) {
        this.items = items;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        if (this.items == null)
            this.items = new ArrayList<>();
    }

    @Override
    public UCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final UCAdapter.ViewHolder holder, int position) {
        final ClassifiedItem item = items.get(position);
        // Without a main image no load is started, and the image view is left as it is.
        if (item.getMainImage() != null) {
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(item.getMainImage().getThumbnail())
                    .into(holder.ivThumbnail);
        }

        // Prices above 100000 are shown in lakh using float division, e.g. 250000 gives "2.5
        // Lakh"; exactly 100000 falls to the rupee branch and shows "100000 Rs".
        if (item.getPrice() > 100000) {
            holder.price.setText(item.getPrice() / 100000F + " Lakh");
        } else
            holder.price.setText(item.getPrice() + " Rs");

        holder.tvCarName.setText(item.getBrand() + " " + item.getModel() + " " + item.getVariant());

        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured in onBindViewHolder, so it
            // follows moves made after binding.
            ClassifiedItem clicked = items.get(holder.getAdapterPosition());
            App.dataManager.setLastClickedClassified(clicked);
            Intent intent = new Intent(view.getContext(), UCDetailActivity.class);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_uc_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_uc_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_uc_car_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
