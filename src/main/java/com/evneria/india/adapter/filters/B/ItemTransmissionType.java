/*
 * Provides the transmission filter section, whose manual and automatic options toggle
 * independently, so both can be selected at once. The item owns a list of selected tag strings.
 * Its view holder's click handlers add or remove a tag and show or hide a right-hand tick, while
 * bind clears the ticks and redraws them from the list. getValues returns the live list. reset
 * replaces it with a new empty list and leaves the visible ticks until the next bind.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.enums.TransmissionEnum;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ItemTransmissionType implements FilterItem<ItemTransmissionType.ItemTransmissionCard> {

    /**
     * The holder reads this through owner on every click, so it always works on whichever list is
     * current, including one installed by reset.
     */
    List<String> selectedTags;

    /**
     * Keeps the caller's list by reference; null is replaced with an empty ArrayList so the loops
     * and add calls below never meet null.
     */
    public ItemTransmissionType(List<String> selectedTags) {
        this.selectedTags = selectedTags;
        if(this.selectedTags==null){
            this.selectedTags = new ArrayList<>();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_transmission_filter;
    }

    @Override
    public ItemTransmissionCard getViewHolder(View v) {
        return new ItemTransmissionCard(this, v);
    }

    @Override
    public ItemTransmissionCard getViewHolderFromPool() {
        return null;
    }

    @Override
    public void bind(ItemTransmissionCard itemTransmissionCard) {
        markSelected(itemTransmissionCard);
    }

    @Override
    public void onViewDetached(ItemTransmissionCard model) {

    }

    @Override
    public void onViewAttached(ItemTransmissionCard model) {

    }

    @Override
    public List<String> getValues() {
        return selectedTags;
    }

    @Override
    public void reset() {
        // The old list object is left untouched, so anything still holding it keeps the earlier
        // tags.
        selectedTags = new ArrayList<>();
    }

    private static void clearDrawables(ItemTransmissionCard itemTransmissionCard){
        Utils.setRightDrawable(itemTransmissionCard.tvAutomatic, null);
        Utils.setRightDrawable(itemTransmissionCard.tvManual, null);
    }

    public static String getKey(){
        return "fgt[7.model_tags.like][]";
    }

    // Clears all markers, then shows the right-hand marker on each selected option
    private void markSelected(ItemTransmissionCard itemTransmissionCard){
        // Required because the loop only sets ticks; an option whose tag was dropped by reset
        // would otherwise keep its marker.
        clearDrawables(itemTransmissionCard);
        // Both options are tested for every tag, so manual and automatic can both be marked; an
        // unmatched tag is ignored.
        for(String tag:selectedTags){
            if(tag.equals(Utils.getBracketedString(TransmissionEnum.MANUAL.tagPath)))
                Utils.setRightDrawable(itemTransmissionCard.tvManual, ContextCompat.getDrawable(itemTransmissionCard.tvManual.getContext(), R.drawable.ic_filter_tick));

            if(tag.equals(Utils.getBracketedString(TransmissionEnum.AUTOMATIC.tagPath)))
                Utils.setRightDrawable(itemTransmissionCard.tvAutomatic, ContextCompat.getDrawable(itemTransmissionCard.tvAutomatic.getContext(), R.drawable.ic_filter_tick));

        }
    }

    public static class ItemTransmissionCard extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_automatic)
        TextView tvAutomatic;
        @BindView(R.id.tv_manual)
        TextView tvManual;

        /**
         * The item whose selectedTags this holder reads when it is built and changes on each
         * click.
         */
        final ItemTransmissionType owner;


        public ItemTransmissionCard(ItemTransmissionType owner, View itemView) {
            super(itemView);
            this.owner = owner;
            ButterKnife.bind(this, itemView);

            // Sets the initial ticks from the list without clearing first, unlike markSelected.
            for(String tag:owner.selectedTags){
                if(tag.equals(Utils.getBracketedString(TransmissionEnum.MANUAL.tagPath)))
                    Utils.setRightDrawable(tvManual, ContextCompat.getDrawable(tvManual.getContext(), R.drawable.ic_filter_tick));

                if(tag.equals(Utils.getBracketedString(TransmissionEnum.AUTOMATIC.tagPath)))
                    Utils.setRightDrawable(tvAutomatic, ContextCompat.getDrawable(tvAutomatic.getContext(), R.drawable.ic_filter_tick));
            }
        }

        // Toggles the option: shows the marker and adds the tag, or hides it and removes the tag
        @OnClick(R.id.tv_manual)
        public void onManualClick(){
            TransmissionEnum te = TransmissionEnum.MANUAL;

            // A null right drawable (index 2) means unselected, so the click adds the tick and the
            // tag; otherwise it removes both.
            if(tvManual.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvManual, ContextCompat.getDrawable(tvManual.getContext(), R.drawable.ic_filter_tick));
                owner.selectedTags.add(Utils.getBracketedString(te.tagPath));
            }else {
                Utils.setRightDrawable(tvManual, null);
                // Removes every matching entry through the iterator, so duplicate tags all go in
                // one click and no ConcurrentModificationException is raised.
                Iterator<String> stringIterator = owner.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(te.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }

        @OnClick(R.id.tv_automatic)
        public void onAutomaticClick(){
            TransmissionEnum te = TransmissionEnum.AUTOMATIC;

            // Same toggle for the automatic option: the tick on tvAutomatic decides whether
            // AUTOMATIC's tag is added or removed.
            if(tvAutomatic.getCompoundDrawables()[2]==null){
                Utils.setRightDrawable(tvAutomatic, ContextCompat.getDrawable(tvAutomatic.getContext(), R.drawable.ic_filter_tick));
                owner.selectedTags.add(Utils.getBracketedString(te.tagPath));
            }else {
                Utils.setRightDrawable(tvAutomatic, null);
                Iterator<String> stringIterator = owner.selectedTags.iterator();
                while (stringIterator.hasNext()){
                    if(stringIterator.next().equals(Utils.getBracketedString(te.tagPath))){
                        stringIterator.remove();
                    }
                }
            }
        }
    }
}
