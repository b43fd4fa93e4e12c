/*
 * DiffUtil callback for BrandsAdapter.setBrands. Two brands are the same item when their ids
 * compare equal with ==, and their contents are unchanged when their brand paths are equal.
 */
package unnamed;

import android.support.v7.util.DiffUtil.Callback;

import com.evneria.india.model.Brand;

import java.util.List;

final class BrandsDiffCallback extends Callback {
    private final List<Brand> oldBrands;
    private final List<Brand> newBrands;
    final BrandsAdapter adapter;

    /**
     * The constructor takes the new list before the old one, matching the argument order in
     * setBrands.
     */
    BrandsDiffCallback(BrandsAdapter adapter, List<Brand> newBrands, List<Brand> oldBrands) {
        super();
        this.adapter = adapter;
        this.newBrands = newBrands;
        this.oldBrands = oldBrands;
    }

    @Override
    public final int getNewListSize() {
        return this.newBrands.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldBrands.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldBrands.get(oldItemPosition).getId() == this.newBrands.get(newItemPosition).getId();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldBrands.get(oldItemPosition).getBrandPath().equals(this.newBrands.get(newItemPosition).getBrandPath());
    }
}
