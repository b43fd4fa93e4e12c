/*
 * Shows brands with their logos as selectable rows and tracks picks in a bitset of row positions,
 * a list of brand names, a value list and a name-to-position map. Unlike the enum-based filters,
 * each name and each value is the raw brand name. The constructor restores these from an optional
 * Selections, and taps go through toggleSelection. bind shows or hides the tick from the bitset,
 * and setData rebuilds the bitset when the brand list changes.
 */
package com.evneria.india.adapter.filters;

import android.support.annotation.NonNull;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment.Adapter;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment.Selections;
import com.evneria.india.model.Brand;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.MediaUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

public class BrandsFilter extends Adapter<Brand, BrandsFilter$BrandsViewHolder> {

    private List<String> selectionNames = new ArrayList<>();
    private BitSet selectedPositions = new BitSet();
    private BitSet selectionFlags = new BitSet();
    private HashMap<String, Integer> namePositions = new HashMap<>();
    private List<String> selectionValues;

    public BrandsFilter(@NonNull List<Brand> list, FilterSelectListener listener,
                        Selections selections) {
        super(list, listener);
        // With no Selections, the field initializers stay and the picks start empty.
        if (selections != null) {
            this.selectedPositions = selections.getSelectedPostions();
            this.selectionNames = selections.getSelectionName();
            this.selectionValues = selections.getValue();
        }
        // This runs whether or not a Selections was given, so the value list is non-null once
        // construction ends.
        if (selectionValues == null)
            selectionValues = new ArrayList<>();
        if (selections != null) {
            this.namePositions = selections.getNamePositionMapping();
        }
    }

    @Override
    protected Selections getSelectionNames() {
        Selections selections = new Selections(selectedPositions, selectionNames);
        selections.setKey(BrandsFilter.class.getSimpleName());
        selections.setValue(selectionValues);
        selections.setNamePositionMapping(namePositions);
        return selections;
    }

    @Override
    protected HashMap<String, List<String>> getFilters() {
        // A new empty map comes back on every call, so brand picks put no entries into the filter
        // map.
        return new HashMap<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_brands;
    }

    @Override
    protected BrandsFilter$BrandsViewHolder getViewHolder(View view) {
        return new BrandsFilter$BrandsViewHolder(view);
    }

    @Override
    public void bind(final BrandsFilter$BrandsViewHolder holder, final Brand brand) {

        // The logo URL comes from MediaUtil. The image is centered inside the ImageView, decoded
        // as ARGB_8888, and fades in with the AnimUtil animator.
        Glide.with(holder.itemView.getContext()).load(MediaUtil.getImageUrl(brand.getBrandLogo())).apply(new RequestOptions().centerInside().format(DecodeFormat.PREFER_ARGB_8888)).
                transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator())).into(holder.imageView);
        holder.title.setText(brand.getBrandName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(holder, brand);
            }
        });
        // The tick is shown only for rows whose position bit is set. GONE also frees the tick's
        // space when the row is unselected.
        if (selectedPositions.get(holder.getAdapterPosition()))
            holder.tick.setVisibility(View.VISIBLE);
        else
            holder.tick.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        selectionValues.clear();
        selectionNames.clear();
        namePositions.clear();
        selectedPositions.clear();
        // Rebinds every row, so each tick is hidden.
        notifyDataSetChanged();
    }

    final void toggleSelection(BrandsFilter$BrandsViewHolder holder, Brand brand) {
        // A tap flips the row's bit. When the bit turns on, the brand name goes into both lists
        // and name->position is recorded; when it turns off, the same name is removed from all
        // three.
        selectedPositions.flip(holder.getAdapterPosition());

        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(brand.getBrandName());
            selectionValues.add(brand.getBrandName());
            namePositions.put(brand.getBrandName(), holder.getAdapterPosition());
        } else {
            selectionNames.remove(brand.getBrandName());
            selectionValues.remove(brand.getBrandName());
            namePositions.remove(brand.getBrandName());
        }

        // Only the tapped row redraws its tick before the analytics event records the brand name.
        notifyItemChanged(holder.getAdapterPosition());
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Brand", brand.getBrandName());
    }

    /**
     * Selections are remapped by brand name, so after a new list each tick follows its brand to
     * the index where that brand now sits.
     */
    public void setData(List<Brand> list) {
        this.list = list;
        // Every bit is cleared first and then set again only at indices whose brand name is among
        // the selection names. Example: with names ["A"] and a new list [B, A], only bit 1 is set
        // and A maps to 1.
        selectedPositions.clear();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getBrandName();
            if (selectionNames.contains(name)) {
                selectedPositions.set(i);
                namePositions.put(name, i);
            }
        }
        notifyDataSetChanged();
    }

}
