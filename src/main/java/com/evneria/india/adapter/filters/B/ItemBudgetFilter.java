/*
 * Budget filter item. It keeps the list of selected bracketed tag paths, creates the row's
 * BudgetViewHolder, and repaints the row's checkmarks from that list. The holder edits the list
 * directly on each click, and bind repaints all nine views from whatever the list holds. The list
 * is therefore the single record of the selection. getKey supplies a fixed key and getValues
 * supplies the selected strings.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemBudgetFilter implements FilterItem<ItemBudgetFilter$BudgetViewHolder> {

    /**
     * The last holder made by getViewHolder; it is null until that method runs.
     */
    private ItemBudgetFilter$BudgetViewHolder viewHolder;
    /**
     * The holder's bindTags reads this list by position, so it needs at least nine entries.
     */
    List<PriceEnum> priceEnums = PriceEnum.getPriceEnums();

    /**
     * Shared with the holder, which adds and removes entries in place.
     */
    List<String> selectedValues;

    /**
     * selectedValue is the initial selection, and null starts with an empty list. A given list is
     * kept as is, not copied, so the caller sees later clicks in it.
     */
    public ItemBudgetFilter(@Nullable List<String> selectedValue) {
        this.selectedValues = selectedValue;
        if (this.selectedValues == null)
            this.selectedValues = new ArrayList<>();
    }

    @Override
    public void bind(ItemBudgetFilter$BudgetViewHolder holder) {
        applyDrawables(holder);
    }

    private void applyDrawables(ItemBudgetFilter$BudgetViewHolder holder){
        // Clearing first matters because a reused holder may still show checkmarks from an earlier
        // state; without it, entries removed from the list would stay drawn.
        clearDrawables(holder);
        // Each string is compared against every tag path. A string that matches none draws
        // nothing, and a duplicate just sets the same drawable again.
        for(String s: selectedValues){
            if(s.equals(Utils.getBracketedString(PriceEnum.UP_TO_THREE.tagPath)))
                Utils.setRightDrawable(holder.tvUptoThree, ContextCompat.getDrawable(holder.tvUptoThree.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.THREE_TO_FIVE.tagPath)))
                Utils.setRightDrawable(holder.tv3To5, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.FIVE_TO_TEN.tagPath)))
                Utils.setRightDrawable(holder.tv5to10, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.TEN_TO_TWENTY.tagPath)))
                Utils.setRightDrawable(holder.tv10to20, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.TWENTY_TO_FIFTY.tagPath)))
                Utils.setRightDrawable(holder.tv20to50, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.ABOVE_FIFTY.tagPath)))
                Utils.setRightDrawable(holder.tvAb50, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.BELOW_SEVEN.tagPath)))
                Utils.setRightDrawable(holder.tvBl7, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.BELOW_FIVE.tagPath)))
                Utils.setRightDrawable(holder.tvBl6, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            if(s.equals(Utils.getBracketedString(PriceEnum.BELOW_FOUR.tagPath)))
                Utils.setRightDrawable(holder.tvBl4, ContextCompat.getDrawable(holder.tv3To5.getContext(), R.drawable.vd_checkbox_checked));
        }

    }

    private static void clearDrawables(ItemBudgetFilter$BudgetViewHolder holder){
        Utils.setRightDrawable(holder.tvUptoThree, null);
        Utils.setRightDrawable(holder.tv3To5, null);
        Utils.setRightDrawable(holder.tv5to10, null);
        Utils.setRightDrawable(holder.tv10to20, null);
        Utils.setRightDrawable(holder.tv20to50, null);
        Utils.setRightDrawable(holder.tvAb50, null);
        Utils.setRightDrawable(holder.tvBl4, null);
        Utils.setRightDrawable(holder.tvBl6, null);
        Utils.setRightDrawable(holder.tvBl7, null);

    }

    @Override
    public int getLayout() {
        return R.layout.layout_budget_filters;
    }

    @Override
    public ItemBudgetFilter$BudgetViewHolder getViewHolder(View view) {
        // Each call replaces the stored holder, so getViewHolderFromPool returns only the latest
        // one.
        viewHolder = new ItemBudgetFilter$BudgetViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public ItemBudgetFilter$BudgetViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    @Override
    public void onViewDetached(ItemBudgetFilter$BudgetViewHolder holder) {

    }

    @Override
    public void onViewAttached(ItemBudgetFilter$BudgetViewHolder holder) {

    }


    /**
     * Returns the same constant on every call; it depends on no instance or selection.
     */
    public static String getKey(){
        return "fgt[2.model_tags.like][]";
    }

    @Override
    public List<String> getValues() {
        // Returns the live list, not a copy, so changes made by the caller or by later clicks show
        // through.
        return selectedValues;
    }

    @Override
    public void reset(){
        // Replaces the list rather than clearing it. A list taken earlier from getValues, or
        // passed to the constructor, keeps its old entries. The holder reads filter.selectedValues
        // on each click, so later clicks go to the new list.
        selectedValues = new ArrayList<>();
    }
}
