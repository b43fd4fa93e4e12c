/*
 * Holds the nine budget option TextViews of one filter row and makes each act as a checkbox. The
 * checked state lives in the view itself: a TextView counts as checked when its right compound
 * drawable is set. Each click handler reads the PriceEnum kept in the view's tag, flips the
 * drawable, and adds or removes that enum's bracketed tag path in the owning filter's
 * selectedValues list. The filter returns that list from getValues and reads it back when it
 * repaints the row. Tags are set once, in the constructor, after ButterKnife has filled the
 * fields.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.util.Utils;

import java.util.Iterator;

public class ItemBudgetFilter$BudgetViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning filter. Every handler changes its selectedValues list in place, and its priceEnums
     * list supplies the tags.
     */
    final ItemBudgetFilter filter;

    /**
     * These fields are filled by ButterKnife.bind in the constructor, stay null before that, and
     * are set back to null by the binding's unbind.
     */
    @BindView(R.id.tv_upto_3)
    TextView tvUptoThree;
    @BindView(R.id.tv_3_lacs_to_5_lacs)
    TextView tv3To5;
    @BindView(R.id.tv_5_lacs_to_10_lacs)
    TextView tv5to10;
    @BindView(R.id.tv_10_lacs_to_20_lacs)
    TextView tv10to20;
    @BindView(R.id.tv_20_lacs_to_50_lacs)
    TextView tv20to50;
    @BindView(R.id.tv_above_50_lacs)
    TextView tvAb50;
    @BindView(R.id.tv_below_4_lacs)
    TextView tvBl4;
    @BindView(R.id.tv_below_6_lacs)
    TextView tvBl6;
    @BindView(R.id.tv_bellow_7_lacs)
    TextView tvBl7;

    /**
     * view is the inflated row, and it must contain all nine ids or binding fails.
     */
    public ItemBudgetFilter$BudgetViewHolder(ItemBudgetFilter filter, View view) {
        super(view);
        this.filter = filter;
        // This must run before bindTags, which dereferences the bound fields; swapping the two
        // calls would throw a NullPointerException.
        ButterKnife.bind(this, view);
        bindTags();
    }

    /**
     * Toggle for the first option. With the right drawable unset, a click sets the checked
     * drawable and appends one string. A second click clears the drawable and strips every equal
     * string from the list, so duplicates are removed too.
     */
    @OnClick({R.id.tv_upto_3})
    public void onUpto3Click(){
        PriceEnum tag = (PriceEnum)tvUptoThree.getTag();
        // Index 2 of getCompoundDrawables is the right drawable, and null means unchecked.
        if(tvUptoThree.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tvUptoThree, ContextCompat.getDrawable(tvUptoThree.getContext(), R.drawable.vd_checkbox_checked));
            // The string is appended without checking for an existing entry, so the list may hold
            // duplicates.
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tvUptoThree, null);
            // Removal goes through the iterator so the list can change while it is walked; calling
            // list.remove inside a for-each loop would throw ConcurrentModificationException.
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }

    }

    /**
     * Same toggle as onUpto3Click, for the view tagged with priceEnums entry 1.
     */
    @OnClick({R.id.tv_3_lacs_to_5_lacs})
    public void on3to5Click(){
        PriceEnum tag = (PriceEnum)tv3To5.getTag();
        if(tv3To5.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tv3To5, ContextCompat.getDrawable(tv3To5.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tv3To5, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 2.
     */
    @OnClick({R.id.tv_5_lacs_to_10_lacs})
    public void on5to10Click(){
        PriceEnum tag = (PriceEnum)tv5to10.getTag();
        if(tv5to10.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tv5to10, ContextCompat.getDrawable(tv5to10.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tv5to10, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 3.
     */
    @OnClick({R.id.tv_10_lacs_to_20_lacs})
    public void on10to20Click(){
        PriceEnum tag = (PriceEnum)tv10to20.getTag();
        if(tv10to20.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tv10to20, ContextCompat.getDrawable(tv10to20.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tv10to20, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 4.
     */
    @OnClick({R.id.tv_20_lacs_to_50_lacs})
    public void on20to50Click(){
        PriceEnum tag = (PriceEnum)tv20to50.getTag();
        if(tv20to50.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tv20to50, ContextCompat.getDrawable(tv20to50.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tv20to50, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 5.
     */
    @OnClick({R.id.tv_above_50_lacs})
    public void onAb50Click(){
        PriceEnum tag = (PriceEnum)tvAb50.getTag();
        if(tvAb50.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tvAb50, ContextCompat.getDrawable(tvAb50.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tvAb50, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 6.
     */
    @OnClick({R.id.tv_below_4_lacs})
    public void onBL4Click(){
        PriceEnum tag = (PriceEnum)tvBl4.getTag();
        if(tvBl4.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tvBl4, ContextCompat.getDrawable(tvBl4.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tvBl4, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 7.
     */
    @OnClick({R.id.tv_below_6_lacs})
    public void onBL6Click(){
        PriceEnum tag = (PriceEnum)tvBl6.getTag();
        if(tvBl6.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tvBl6, ContextCompat.getDrawable(tvBl6.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tvBl6, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Same toggle, for the view tagged with priceEnums entry 8.
     */
    @OnClick({R.id.tv_bellow_7_lacs})
    public void onBL7Click(){
        PriceEnum tag = (PriceEnum)tvBl7.getTag();
        if(tvBl7.getCompoundDrawables()[2]==null) {
            Utils.setRightDrawable(tvBl7, ContextCompat.getDrawable(tvBl7.getContext(), R.drawable.vd_checkbox_checked));
            filter.selectedValues.add(Utils.getBracketedString(tag.tagPath));
        }
        else {
            Utils.setRightDrawable(tvBl7, null);
            for(Iterator<String> iterator = filter.selectedValues.iterator(); iterator.hasNext();){
                if(iterator.next().equals(Utils.getBracketedString(tag.tagPath)))
                    iterator.remove();
            }
        }
    }

    /**
     * Views are paired with PriceEnum entries by list position, so the order of
     * PriceEnum.getPriceEnums decides which tag path each view's clicks write. The list needs at
     * least nine entries, or get throws IndexOutOfBoundsException here during construction.
     */
    private void bindTags() {
        tvUptoThree.setTag(filter.priceEnums.get(0));
        tv3To5.setTag(filter.priceEnums.get(1));
        tv5to10.setTag(filter.priceEnums.get(2));
        tv10to20.setTag(filter.priceEnums.get(3));
        tv20to50.setTag(filter.priceEnums.get(4));
        tvAb50.setTag(filter.priceEnums.get(5));
        tvBl4.setTag(filter.priceEnums.get(6));
        tvBl6.setTag(filter.priceEnums.get(7));
        tvBl7.setTag(filter.priceEnums.get(8));
    }
}
