/*
 * Provides the seating-capacity filter section as a list of selected tag strings plus a view
 * holder with four toggleable options. The holder's click handlers change the item's selectedTags
 * directly and show or hide a right-hand tick drawable. bind then redraws the ticks from that
 * list, so the list and the visible markers stay in step. getValues hands out the same live list,
 * not a copy, and reset swaps in a fresh empty list. Each tag is compared with a CarSeatsEnum
 * tagPath passed through Utils.getBracketedString, so stored tags must match that output exactly.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.enums.CarSeatsEnum;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ItemSeatingCapacity implements FilterItem<ItemSeatingCapacity.SeatingCapacityViewHolder> {

    /**
     * Shared with every holder this item creates through its filterItem reference. Holders read
     * this field on each use, so a list set by reset is picked up without creating a new holder.
     */
    List<String> selectedTags;

    /**
     * The given list is kept by reference, not copied, so toggles also show up in the caller's
     * list until reset replaces it. Null becomes an empty ArrayList so later loops and add calls
     * never meet null.
     */
    public ItemSeatingCapacity(List<String> selectedTags) {
        this.selectedTags = selectedTags;
        if(this.selectedTags==null){
            this.selectedTags = new ArrayList<>();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_seating_capacity_filter;
    }

    @Override
    public SeatingCapacityViewHolder getViewHolder(View v) {
        return new SeatingCapacityViewHolder(this, v);
    }

    @Override
    public SeatingCapacityViewHolder getViewHolderFromPool() {
        return null;
    }

    /**
     * Redraws the ticks from selectedTags on every bind, so the markers follow the current list,
     * including an empty one after reset.
     */
    @Override
    public void bind(SeatingCapacityViewHolder seatingCapacityViewHolder) {
        markSelected(seatingCapacityViewHolder);
    }

    @Override
    public void onViewDetached(SeatingCapacityViewHolder model) {

    }

    @Override
    public void onViewAttached(SeatingCapacityViewHolder model) {

    }

    @Override
    public List<String> getValues() {
        return selectedTags;
    }

    /**
     * Replaces the list instead of clearing it, so a list obtained earlier from getValues or
     * passed to the constructor keeps its old tags. Visible ticks also stay until bind runs again.
     */
    @Override
    public void reset() {
        selectedTags = new ArrayList<>();
    }

    public static String getKey(){
        return "fgt[6.model_tags.like][]";
    }

    // Clears all markers, then shows the right-hand marker on each selected option
    private void markSelected(SeatingCapacityViewHolder seatingCapacityViewHolder){
        // Clearing first matters because the loop below only ever adds ticks; without it, an
        // option dropped by reset would keep its marker.
        clearDrawables(seatingCapacityViewHolder);
        // Every tag is checked against all four options, so several options can be marked at once.
        // A tag that matches none is ignored but stays in the list.
        for(String tag:selectedTags){
            if(tag.equals(Utils.getBracketedString(CarSeatsEnum.TWO_SEATER.tagPath)))
                Utils.setRightDrawable(seatingCapacityViewHolder.tvTwoSeater, ContextCompat.getDrawable(seatingCapacityViewHolder.tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

            if(tag.equals(Utils.getBracketedString(CarSeatsEnum.FOUR_SEATER.tagPath)))
                Utils.setRightDrawable(seatingCapacityViewHolder.tvFourSeater, ContextCompat.getDrawable(seatingCapacityViewHolder.tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

            if(tag.equals(Utils.getBracketedString(CarSeatsEnum.FIVE_SEATER.tagPath)))
                Utils.setRightDrawable(seatingCapacityViewHolder.tvFiveSeater, ContextCompat.getDrawable(seatingCapacityViewHolder.tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

            if(tag.equals(Utils.getBracketedString(CarSeatsEnum.SIX_AND_ABOVE_SEATER.tagPath)))
                Utils.setRightDrawable(seatingCapacityViewHolder.tvSixSeater, ContextCompat.getDrawable(seatingCapacityViewHolder.tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

        }
    }

    /**
     * Passing null removes the tick. The click handlers treat a null right drawable as not
     * selected, so this also resets the toggle state they read.
     */
    private static void clearDrawables(SeatingCapacityViewHolder seatingCapacityViewHolder){
        Utils.setRightDrawable(seatingCapacityViewHolder.tvTwoSeater, null);
        Utils.setRightDrawable(seatingCapacityViewHolder.tvFourSeater, null);
        Utils.setRightDrawable(seatingCapacityViewHolder.tvFiveSeater, null);
        Utils.setRightDrawable(seatingCapacityViewHolder.tvSixSeater, null);
    }

    /**
     * Holds the four option views and a reference back to the owning item, whose selectedTags it
     * reads and changes.
     */
    public static class SeatingCapacityViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_five_seater)
        TextView tvFiveSeater;
        @BindView(R.id.tv_four_seater)
        TextView tvFourSeater;
        @BindView(R.id.tv_six_seater)
        TextView tvSixSeater;
        @BindView(R.id.tv_two_seater)
        TextView tvTwoSeater;

        final ItemSeatingCapacity filterItem;

        public SeatingCapacityViewHolder(ItemSeatingCapacity filterItem, View itemView) {
            super(itemView);
            this.filterItem = filterItem;
            // The TextView fields stay null until this bind runs, so the tag loop below must come
            // after it.
            ButterKnife.bind(this, itemView);

            // Sets the initial ticks from the list. Unlike markSelected, it does not clear
            // existing drawables first.
            for(String tag:filterItem.selectedTags){
                if(tag.equals(Utils.getBracketedString(CarSeatsEnum.TWO_SEATER.tagPath)))
                    Utils.setRightDrawable(tvTwoSeater, ContextCompat.getDrawable(tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

                if(tag.equals(Utils.getBracketedString(CarSeatsEnum.FOUR_SEATER.tagPath)))
                    Utils.setRightDrawable(tvFourSeater, ContextCompat.getDrawable(tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

                if(tag.equals(Utils.getBracketedString(CarSeatsEnum.FIVE_SEATER.tagPath)))
                    Utils.setRightDrawable(tvFiveSeater, ContextCompat.getDrawable(tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

                if(tag.equals(Utils.getBracketedString(CarSeatsEnum.SIX_AND_ABOVE_SEATER.tagPath)))
                    Utils.setRightDrawable(tvSixSeater, ContextCompat.getDrawable(tvTwoSeater.getContext(), R.drawable.ic_filter_tick));

            }
        }

        // Toggles the option: shows the marker and adds the tag, or hides it and removes the tag
        @OnClick(R.id.tv_two_seater)
        public void onTwoSeaterClick(){
            CarSeatsEnum cse = CarSeatsEnum.TWO_SEATER;

            // Index 2 of getCompoundDrawables is the right drawable, so the tick itself is the
            // selection state. Null means unselected, and the click adds the tick and the tag;
            // otherwise it removes both.
            if(tvTwoSeater.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvTwoSeater, ContextCompat.getDrawable(tvTwoSeater.getContext(), R.drawable.ic_filter_tick));
                filterItem.selectedTags.add(Utils.getBracketedString(cse.tagPath));
            }else {
                Utils.setRightDrawable(tvTwoSeater, null);
                // Iterator.remove avoids the ConcurrentModificationException that removing inside
                // a for-each loop could raise. Every equal entry is removed, so if the tag was
                // added twice, one click clears both copies.
                Iterator<String> stringIterator = filterItem.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(cse.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }

        @OnClick(R.id.tv_four_seater)
        public void onFourSeaterClick(){
            CarSeatsEnum cse = CarSeatsEnum.FOUR_SEATER;

            if(tvFourSeater.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvFourSeater, ContextCompat.getDrawable(tvFourSeater.getContext(), R.drawable.ic_filter_tick));
                filterItem.selectedTags.add(Utils.getBracketedString(cse.tagPath));
            }else {
                Utils.setRightDrawable(tvFourSeater, null);
                Iterator<String> stringIterator = filterItem.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(cse.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }

        @OnClick(R.id.tv_five_seater)
        public void onFiveSeaterClick(){
            CarSeatsEnum cse = CarSeatsEnum.FIVE_SEATER;

            if(tvFiveSeater.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvFiveSeater, ContextCompat.getDrawable(tvFiveSeater.getContext(), R.drawable.ic_filter_tick));
                filterItem.selectedTags.add(Utils.getBracketedString(cse.tagPath));
            }else {
                Utils.setRightDrawable(tvFiveSeater, null);
                Iterator<String> stringIterator = filterItem.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(cse.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }

        @OnClick(R.id.tv_six_seater)
        public void onSixSeaterClick(){
            // SIX_AND_ABOVE_SEATER is the tag tied to tvSixSeater, the same pairing that
            // markSelected and the constructor check.
            CarSeatsEnum cse = CarSeatsEnum.SIX_AND_ABOVE_SEATER;

            if(tvSixSeater.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvSixSeater, ContextCompat.getDrawable(tvSixSeater.getContext(), R.drawable.ic_filter_tick));
                filterItem.selectedTags.add(Utils.getBracketedString(cse.tagPath));
            }else {
                Utils.setRightDrawable(tvSixSeater, null);
                Iterator<String> stringIterator = filterItem.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(cse.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }
    }
}
