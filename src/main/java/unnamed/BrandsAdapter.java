/*
 * RecyclerView adapter for the grid of brands inside ItemBrandsFilter, with a BitSet marking which
 * positions are selected. Selection is derived from the filter's values by matching brand names,
 * both at construction and whenever setBrands installs a new list. The BrandsAdapter$1 click
 * listener then flips bits and edits those values directly. Each bound tile shows the logo, the
 * name, and a tick that follows its bit.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.DiffUtil.DiffResult;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.adapter.filters.B.ItemBrandsFilter;
import com.evneria.india.adapter.filters.B.ItemBrandsFilter$BrandsViewHolder;
import com.evneria.india.model.Brand;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class BrandsAdapter extends Adapter {
    final ItemBrandsFilter filter;
    List<Brand> brands;
    // Bit i is set when the brand at position i is selected in the filter.
    BitSet selection;

    public BrandsAdapter(ItemBrandsFilter filter, List<Brand> brands) {
        super();
        this.filter = filter;
        this.brands = brands;
        // A null list is replaced by an empty one so getItemCount and computeSelection can run.
        if (this.brands == null) {
            this.brands = new ArrayList<>();
        }
        this.selection = new BitSet();
        computeSelection();
    }

    private void computeSelection() {
        // Only sets bits and never clears them, so callers clear first. For example, values
        // ['Tata'] over brands [Kia, Tata] set only bit 1.
        for (int i = 0; i < this.brands.size(); i++) {
            Brand brand = this.brands.get(i);
            for (String s : (List<String>) ItemBrandsFilter.getValuesOf(this.filter)) {
                if (s.equals(brand.getBrandName())) {
                    this.selection.set(i);
                    break;
                }
            }
        }
    }

    @NonNull
    private ItemBrandsFilter$BrandsViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ItemBrandsFilter$BrandsViewHolder(this.filter, LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_grid_item, parent, false));
    }

    private void bindViewHolder(@NonNull ItemBrandsFilter$BrandsViewHolder holder, int position) {
        Brand brand = this.brands.get(position);
        Glide.with(holder.itemView.getContext())
                .load(MediaUtil.getImageUrl(brand.getBrandLogo()))
                .apply(new RequestOptions().centerInside()
                .format(DecodeFormat.PREFER_ARGB_8888))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                .into(holder.imageView);
        holder.title.setText(brand.getBrandName());
        // The listener captures the holder rather than the position, so it reads the holder's
        // current position at click time.
        holder.itemView.setOnClickListener(new BrandsAdapter$1(this, holder));
        // The tick is hidden explicitly when the bit is clear, because a recycled holder may come
        // from a selected tile.
        if (this.selection.get(holder.getAdapterPosition())) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.brands.size();
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindViewHolder((ItemBrandsFilter$BrandsViewHolder) holder, position);
    }

    public final void setBrands(List<Brand> newGridItems) {
        if (ItemBrandsFilter.getValuesOf(this.filter).size() != 0) {
            // The diff is computed before the field changes, so it compares the old list against
            // the new one.
            DiffResult result = DiffUtil.calculateDiff(new BrandsDiffCallback(this, newGridItems, this.brands));
            this.brands = newGridItems;
            // The bits are rebuilt for the new positions before dispatching, so rows rebound by
            // the updates show the right ticks.
            this.selection.clear();
            computeSelection();
            result.dispatchUpdatesTo(this);
            return;
        }
        // With no filter values nothing can be selected. The list is swapped, the bits cleared,
        // and the whole grid redrawn without a diff.
        this.brands = newGridItems;
        this.selection.clear();
        notifyDataSetChanged();
    }
}
