/*
 * Implements a fuel-type filter as one FilterItem, with the selected choices held as a list of
 * strings and a RecyclerView holder showing one tick image per fuel type. Tapping a button flips
 * that tick's visibility and adds or removes the matching formatted tag string in the filter's
 * list, so tick state and list change together. bind rebuilds the ticks from the list by hiding
 * all four, then showing each tick whose bracketed tag path equals a stored value. The list is
 * shared by reference among the constructor's caller, the holder and callers of getValues.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.enums.FuelTypesEnum;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemFuelTypeFilter implements FilterItem<ItemFuelTypeFilter.FuelTypeViewHolder> {
    /**
     * Stored by reference, so the list passed to the constructor is the same one the click
     * handlers mutate and getValues returns. A null argument becomes a new empty list instead.
     */
    List<String> values;

    public ItemFuelTypeFilter(List<String> values) {
        this.values = values;
        if(this.values==null)
            this.values = new ArrayList<>();
    }
    /**
     * Fixed key paired with getValues; it does not depend on which fuel types are selected.
     */
    public static String getKey(){
        return "fgt[5.model_tags.like][]";
    }

    @Override
    public List<String> getValues() {
        return values;
    }

    @Override
    public void reset() {
        // Swaps in a fresh empty list instead of clearing the old one, so a list obtained earlier
        // from getValues or passed to the constructor keeps its entries.
        values = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.item_fuel_type_filter;
    }

    @Override
    public FuelTypeViewHolder getViewHolder(View view) {
        return new FuelTypeViewHolder(this, view);
    }

    @Override
    public FuelTypeViewHolder getViewHolderFromPool() {
        // No pooled holder is supplied; callers always receive null.
        return null;
    }

    @Override
    public void onViewAttached(FuelTypeViewHolder holder) {

    }

    @Override
    public void onViewDetached(FuelTypeViewHolder holder) {

    }

    public static class FuelTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPetrolTick)
        ImageView ivPetrolTick;
        @BindView(R.id.ivDieselTick)
        ImageView ivDieselTick;
        @BindView(R.id.ivCNGTick)
        ImageView ivCNGTick;
        @BindView(R.id.ivElectricTick)
        ImageView ivElectricTick;

        /**
         * Back-reference whose values list the click handlers edit directly, so every toggle
         * writes into the filter that created this holder.
         */
        final ItemFuelTypeFilter filter;
        public FuelTypeViewHolder(ItemFuelTypeFilter filter, View itemView) {
            super(itemView);
            this.filter = filter;
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.petrolTickButton)
        public void onPetrolTick() {
            FuelTypesEnum fte = FuelTypesEnum.PETROL;
            // INVISIBLE is the unselected state set by resetTicks. Any other visibility, including
            // GONE, is treated as selected and takes the removal branch.
            if(ivPetrolTick.getVisibility()==View.INVISIBLE) {
                ivPetrolTick.setVisibility(View.VISIBLE);
                filter.values.add(App.getContext().getString(R.string.model_tags_like,fte.getTagPath()));
            }
            else {
                ivPetrolTick.setVisibility(View.INVISIBLE);
                // Removes every entry equal to the formatted tag, not just the first, so
                // duplicates are all dropped. Using the iterator's own remove avoids a
                // ConcurrentModificationException.
                Iterator<String> it = filter.values.iterator();
                while (it.hasNext()){
                    String key = it.next();
                    if (key.equals(App.getContext().getString(R.string.model_tags_like,fte.getTagPath())))
                        it.remove();
                }
            }
        }
        /**
         * Same toggle as onPetrolTick, using the DIESEL tag path.
         */
        @OnClick(R.id.dieselTickButton)
        public void onDieselTick() {
            FuelTypesEnum fte = FuelTypesEnum.DIESEL;
            if(ivDieselTick.getVisibility()==View.INVISIBLE) {
                ivDieselTick.setVisibility(View.VISIBLE);
                filter.values.add(App.getContext().getString(R.string.model_tags_like,fte.getTagPath()));
            }
            else {
                ivDieselTick.setVisibility(View.INVISIBLE);
                Iterator<String> it = filter.values.iterator();
                while (it.hasNext()){
                    String key = it.next();
                    if (key.equals(App.getContext().getString(R.string.model_tags_like,fte.getTagPath())))
                        it.remove();
                }
            }

        }
        @OnClick(R.id.cngTickButton)
        public void onCNGTick() {
            // The CNG button maps to the CNG_PETROL tag path.
            FuelTypesEnum fte = FuelTypesEnum.CNG_PETROL;
            if(ivCNGTick.getVisibility()==View.INVISIBLE) {
                ivCNGTick.setVisibility(View.VISIBLE);
                filter.values.add(App.getContext().getString(R.string.model_tags_like,fte.getTagPath()));
            }
            else {
                ivCNGTick.setVisibility(View.INVISIBLE);
                Iterator<String> it = filter.values.iterator();
                while (it.hasNext()){
                    String key = it.next();
                    if (key.equals(App.getContext().getString(R.string.model_tags_like,fte.getTagPath())))
                        it.remove();
                }
            }

        }
        /**
         * Same toggle as onPetrolTick, using the ELECTRIC tag path.
         */
        @OnClick(R.id.electricTickButton)
        public void onElectricTick() {
            FuelTypesEnum fte = FuelTypesEnum.ELECTRIC;
            if(ivElectricTick.getVisibility()==View.INVISIBLE) {
                ivElectricTick.setVisibility(View.VISIBLE);
                filter.values.add(App.getContext().getString(R.string.model_tags_like,fte.getTagPath()));
            }
            else {
                ivElectricTick.setVisibility(View.INVISIBLE);
                Iterator<String> it = filter.values.iterator();
                while (it.hasNext()){
                    String key = it.next();
                    if (key.equals(App.getContext().getString(R.string.model_tags_like,fte.getTagPath())))
                        it.remove();
                }
            }
        }
    }

    @Override
    public void bind(ItemFuelTypeFilter.FuelTypeViewHolder holder) {
        bindFuelTypes(holder);
    }
    private void bindFuelTypes(FuelTypeViewHolder holder) {
        // Hides all ticks first because a recycled holder may still show ticks from a previous
        // bind.
        resetTicks(holder);
        // Each value is tested against all four bracketed tag paths. A value matching none changes
        // nothing, and an empty list leaves all four ticks hidden.
        for(String str : values){
            if(str.equals(Utils.getBracketedString(FuelTypesEnum.PETROL.tagPath)))
                holder.ivPetrolTick.setVisibility(View.VISIBLE);
            if(str.equals(Utils.getBracketedString(FuelTypesEnum.DIESEL.tagPath)))
                holder.ivDieselTick.setVisibility(View.VISIBLE);
            if(str.equals(Utils.getBracketedString(FuelTypesEnum.CNG_PETROL.tagPath)))
                holder.ivCNGTick.setVisibility(View.VISIBLE);
            if(str.equals(Utils.getBracketedString(FuelTypesEnum.ELECTRIC.tagPath)))
                holder.ivElectricTick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets INVISIBLE rather than GONE, which keeps the click handlers' INVISIBLE check reading
     * these ticks as unselected.
     */
    private static void resetTicks(FuelTypeViewHolder holder) {
        holder.ivDieselTick.setVisibility(View.INVISIBLE);
        holder.ivElectricTick.setVisibility(View.INVISIBLE);
        holder.ivCNGTick.setVisibility(View.INVISIBLE);
        holder.ivPetrolTick.setVisibility(View.INVISIBLE);
    }
}
