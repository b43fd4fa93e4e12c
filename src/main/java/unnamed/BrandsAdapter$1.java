/*
 * Click handler for one brand tile. It toggles the brand's selection bit and keeps the filter's
 * value list in step with it.
 */
package unnamed;

import android.view.View;

import com.evneria.india.adapter.filters.B.ItemBrandsFilter;
import com.evneria.india.adapter.filters.B.ItemBrandsFilter$BrandsViewHolder;
import com.evneria.india.model.Brand;

final class BrandsAdapter$1 implements View.OnClickListener {
    final BrandsAdapter adapter;
    final ItemBrandsFilter$BrandsViewHolder holder;

    BrandsAdapter$1(BrandsAdapter adapter, ItemBrandsFilter$BrandsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A negative adapter position means the holder is not bound to an item at the moment, so
        // the click is ignored.
        if (this.holder.getAdapterPosition() < 0) {
            return;
        }
        Brand brand = this.adapter.brands.get(this.holder.getAdapterPosition());
        // The bit is flipped first so the check below reads the new state. For example, an unset
        // bit becomes set and the brand name is added to the filter.
        this.adapter.selection.flip(this.holder.getAdapterPosition());
        if (this.adapter.selection.get(this.holder.getAdapterPosition())) {
            ItemBrandsFilter.getValuesOf(this.adapter.filter).add(brand.getBrandName());
        } else {
            ItemBrandsFilter.getValuesOf(this.adapter.filter).remove(brand.getBrandName());
        }
        // Rebinding this one position redraws its tick.
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
