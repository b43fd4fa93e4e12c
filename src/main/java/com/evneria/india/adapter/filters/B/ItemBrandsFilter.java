/*
 * Supplies the brand section of the filter list. It creates the row holder and observes
 * getSelectedBrands on the fragment's SinglePaneFilterViewModel while the row is bound or
 * attached. When data arrives it fills the row's inner grid. The expanded flag, which the row's
 * "more" label flips, is passed to getSelectedBrands on every lookup. onChanged writes into the
 * cached holder, so getViewHolder must run before any data is delivered.
 */
package com.evneria.india.adapter.filters.B;

import com.evneria.india.R;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.fragment.filter.B.SinglePaneFilterFragment;
import com.evneria.india.fragment.filter.B.SinglePaneFilterViewModel;
import com.evneria.india.model.Brand;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrandsAdapter;

public class ItemBrandsFilter implements Observer<Resource<List<Brand>>>, FilterItem<ItemBrandsFilter$ItemBrandsViewHolder> {

    /**
     * Holds the last holder made by getViewHolder and is also what getViewHolderFromPool returns;
     * it is null until getViewHolder first runs.
     */
    private ItemBrandsFilter$ItemBrandsViewHolder viewHolder;
    SinglePaneFilterFragment fragment;
    boolean expanded;

    private List<String> values;

    /**
     * A null list is replaced with a new empty one. A non-null list is kept as given, not copied,
     * so changes made through getValues also show in the caller's list.
     */
    public ItemBrandsFilter(SinglePaneFilterFragment frag, List<String> length) {
        fragment = frag;
        values = length;
        if (values == null) {
            values = new ArrayList<>();
        }
    }

    public static List getValuesOf(ItemBrandsFilter filter) {
        return filter.values;
    }

    public static String getKey() {
        return "fgt[1.brand_name.eq][]";
    }

    @Override
    public void bind(ItemBrandsFilter$ItemBrandsViewHolder holder) {
        // LiveData ignores a second observe call that uses the same observer and the same owner,
        // so a bind followed by an attach does not register this filter twice.
        ViewModelProviders.of(fragment).get(SinglePaneFilterViewModel.class).getSelectedBrands(expanded).observe(fragment, this);
    }

    @Override
    public int getLayout() {
        return R.layout.item_brands_filter;
    }

    @Override
    public ItemBrandsFilter$ItemBrandsViewHolder getViewHolder(View view) {
        viewHolder = new ItemBrandsFilter$ItemBrandsViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public ItemBrandsFilter$ItemBrandsViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    @Override
    public void onViewDetached(ItemBrandsFilter$ItemBrandsViewHolder holder) {
        // removeObservers(fragment) removes every observer tied to the fragment on the returned
        // data, not only this filter.
        ViewModelProviders.of(fragment).get(SinglePaneFilterViewModel.class).getSelectedBrands(expanded).removeObservers(fragment);
    }

    @Override
    public void onViewAttached(ItemBrandsFilter$ItemBrandsViewHolder holder) {
        ViewModelProviders.of(fragment).get(SinglePaneFilterViewModel.class).getSelectedBrands(expanded).observe(fragment, this);
    }

    @Override
    public void onChanged(@Nullable Resource<List<Brand>> brands) {
        // Any status other than 0 is ignored, and the grid stays as it was.
        if (brands.getStatus() != 0) {
            return;
        }
        // An adapter that is still null marks the first delivery. The decoration, the 4-column
        // grid and the adapter are set up once here, because adding the decoration on every update
        // would stack the spacing. Later deliveries only pass the new list to the existing
        // adapter.
        if (viewHolder.recyclerView.getAdapter() == null) {
            ItemDecorationAlbumColumns itemDecoration = new ItemDecorationAlbumColumns(Utils.toPixels(4), 4);
            viewHolder.recyclerView.addItemDecoration(itemDecoration);
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 4));
            viewHolder.recyclerView.setAdapter(new BrandsAdapter(this, brands.getData()));
        } else {
            BrandsAdapter adapter = ((BrandsAdapter) viewHolder.recyclerView.getAdapter());
            adapter.setBrands(brands.getData());
        }
    }

    @Override
    public List<String> getValues() {
        return values;
    }

    @Override
    public void reset() {
        // A new empty list is swapped in rather than clearing the old one, so a list obtained
        // earlier from getValues keeps its entries.
        values = new ArrayList<>();
    }
}
