/*
 * Lists cars similar to the one on the used-car detail screen. Rows are the detail fragment's
 * inner SimilarCarViewHolders, inflated from item_future_cars_list_view and filled from
 * ClassifiedItems. Each row gets two listeners: one opens the car in a RecommendedCarFragment and
 * one contacts its dealer. A null list is replaced by an empty one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.detail.UCDetailFragment;
import com.evneria.india.model.uc.ClassifiedItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class UsedCarDetailSimilarCarsAdapter extends RecyclerView.Adapter<UCDetailFragment.SimilarCarViewHolder> {

    final UCDetailFragment detailFragment;
    List<ClassifiedItem> items;

    public UsedCarDetailSimilarCarsAdapter(UCDetailFragment detailFragment, List<ClassifiedItem> items) {
        this.detailFragment = detailFragment;
        this.items = items;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public UCDetailFragment.SimilarCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    private UCDetailFragment.SimilarCarViewHolder createHolder(ViewGroup parent) {
        // SimilarCarViewHolder is an inner class, so it has to be created through the detail
        // fragment instance.
        return detailFragment.new SimilarCarViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_future_cars_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(UCDetailFragment.SimilarCarViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(UCDetailFragment.SimilarCarViewHolder holder, int position) {
        // Listeners are replaced on each bind, and they look up the item by position when clicked.
        final ClassifiedItem item = items.get(position);

        // The thumbnail is requested only when both the main image and its thumbnail are present.
        if (item.getMainImage() != null && item.getMainImage().getThumbnail() != null) {
            Glide.with(holder.itemView.getContext()).asBitmap()
                    .load(item.getMainImage().getThumbnail())
                    .into(holder.ivThumbNail);
        }

        // The price is numeric here; above 100000 it is shown in lakh, so 150000 becomes 1.5 and
        // shows "1.5 Lakh", while 100000 stays "100000 Rs".
        if (item.getPrice() > 100000) {
            holder.price.setText(item.getPrice() / (100000.0f) + " Lakh");
        } else {
            holder.price.setText(item.getPrice() + " Rs");
        }

        holder.tvCarName.setText(item.getBrand() + " " + item.getModel() + " " + item.getVariant());
        holder.tvFuelType.setText(item.getFuelType());
        holder.tvKm.setText(item.getKmDriven() + " km");
        holder.tvYear.setText(item.getYear() + "");
        holder.tvLocation.setText(item.getCity());

        // contactDealer
        holder.tvContactDealer.setOnClickListener(new SimilarCarContactClickListener(this, holder));

        // holder clicked
        holder.itemView.setOnClickListener(new SimilarCarOpenClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
