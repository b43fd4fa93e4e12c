/*
 * Shows a dealer's recommended cars in a RecyclerView. Each row is inflated from
 * item_future_cars_list_view into the fragment's SimilarCarViewHolder, filled from a
 * Recommendation, and given a click listener that opens SimilarCarsActivity. The list is kept as
 * passed in, and null is replaced by an empty list, so getItemCount then returns zero.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoFragment;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoFragment$SimilarCarViewHolder;
import com.evneria.india.model.uc.Recommendation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class DealerSimilarCarsAdapter extends RecyclerView.Adapter<DealerInfoFragment$SimilarCarViewHolder> {

    final DealerInfoFragment dealerInfoFragment;
    List<Recommendation> recommendations;

    public DealerSimilarCarsAdapter(DealerInfoFragment dealerInfoFragment, List<Recommendation> recommendations) {
        this.dealerInfoFragment = dealerInfoFragment;
        this.recommendations = recommendations;
        if (this.recommendations == null) this.recommendations = new ArrayList<>();
    }

    @Override public DealerInfoFragment$SimilarCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    private DealerInfoFragment$SimilarCarViewHolder createHolder(ViewGroup parent) {
        return new DealerInfoFragment$SimilarCarViewHolder(dealerInfoFragment, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_future_cars_list_view, parent, false));
    }

    @Override public void onBindViewHolder(DealerInfoFragment$SimilarCarViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * A new listener is set on each bind because holders are reused for other positions, and the
     * listener reads the position again when clicked.
     */
    private void bindHolder(DealerInfoFragment$SimilarCarViewHolder holder, int position) {
        final Recommendation recommendation = recommendations.get(position);

        Glide.with(holder.itemView.getContext()).asBitmap()
                .load(recommendation.getThumb())
                .into(holder.ivThumbNail);

        // The price arrives as a string and is parsed with Integer.valueOf, so it must hold a
        // plain integer. A price above 100000 is shown in lakh: 250000 gives 250000 / 100000.0 =
        // 2.5, shown as "2.5 Lakh", while exactly 100000 stays "100000 Rs".
        int priceOfCar = Integer.valueOf(recommendation.getPrice());
        if (priceOfCar > 100000) {
            holder.price.setText(priceOfCar / (100000.0f) + " Lakh");
        } else {
            holder.price.setText(recommendation.getPrice() + " Rs");
        }

        // The year is made INVISIBLE, so it keeps its space in the layout, while the contact
        // button below is GONE and takes no space.
        holder.tvYear.setVisibility(View.INVISIBLE);
        holder.tvCarName.setText(recommendation.getBrand() + " " + recommendation.getModel());
        holder.tvFuelType.setText(recommendation.getFuelType());
        holder.tvKm.setText(recommendation.getKmDriven() + " km");
        holder.tvLocation.setText(recommendation.getCity());
        holder.tvContactDealer.setVisibility(View.GONE);

        // holder clicked
        holder.itemView.setOnClickListener(new DealerSimilarCarClickListener(this, holder));
    }

    @Override public int getItemCount() {
        return recommendations.size();
    }
}
