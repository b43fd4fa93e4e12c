/*
 * Supplies the engine-displacement section of the filter list. It keeps the selected tag strings,
 * creates a new holder for each view, and on bind redraws the four tile ticks from that list.
 * Clicks in the holder edit the same list, so the list, not the views, carries the selections
 * across rebinds.
 */
package com.evneria.india.adapter.filters.B;

import com.evneria.india.R;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evneria.india.model.enums.EngineDisplacementEnum;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemEngineDfilter implements FilterItem<ItemEngineDfilter$ItemEngineDViewHolder> {

    /**
     * Package-visible so the holder's click handlers can add and remove entries directly.
     */
    List<String> values;

    /**
     * A null list is replaced with a new empty one. A non-null list is kept as given, so the
     * holder's edits reach the caller's list.
     */
    public ItemEngineDfilter(List<String> length) {
        values = length;
        if (values == null) {
            values = new ArrayList<>();
        }
    }

    public static String getKey() {
        return "fgt[4.model_tags.like][]";
    }

    @Override
    public void bind(ItemEngineDfilter$ItemEngineDViewHolder holder) {
        updateDrawables(holder);
    }

    /**
     * All four ticks are cleared first, so a recycled holder never keeps a tick from an earlier
     * bind. For example, if values holds only the TWO_TO_THREE tag, only tv2000To3000 shows a tick
     * after this pass. Strings that match none of the four tags are skipped.
     */
    private void updateDrawables(ItemEngineDfilter$ItemEngineDViewHolder holder) {
        clearDrawables(holder);
        for (String str : values) {
            if (str.equals(Utils.getBracketedString(EngineDisplacementEnum.ONE_TO_TWO.tagPath))) {
                Utils.setRightDrawable(holder.tv1000To2000, ContextCompat.getDrawable(holder.tv1000To2000.getContext(), R.drawable.ic_filter_tick));
            }

            if (str.equals(Utils.getBracketedString(EngineDisplacementEnum.TWO_TO_THREE.tagPath))) {
                Utils.setRightDrawable(holder.tv2000To3000, ContextCompat.getDrawable(holder.tv2000To3000.getContext(), R.drawable.ic_filter_tick));
            }

            if (str.equals(Utils.getBracketedString(EngineDisplacementEnum.THREE_TO_FOUR.tagPath))) {
                Utils.setRightDrawable(holder.tv3000To4000, ContextCompat.getDrawable(holder.tv3000To4000.getContext(), R.drawable.ic_filter_tick));
            }

            if (str.equals(Utils.getBracketedString(EngineDisplacementEnum.ABOVE_FOUR.tagPath))) {
                Utils.setRightDrawable(holder.tvAb4000, ContextCompat.getDrawable(holder.tvAb4000.getContext(), R.drawable.ic_filter_tick));
            }

        }
    }

    private static void clearDrawables(ItemEngineDfilter$ItemEngineDViewHolder holder) {
        Utils.setRightDrawable(holder.tv1000To2000, null);
        Utils.setRightDrawable(holder.tv2000To3000, null);
        Utils.setRightDrawable(holder.tv3000To4000, null);
        Utils.setRightDrawable(holder.tvAb4000, null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_engine_filter;
    }

    @Override
    public ItemEngineDfilter$ItemEngineDViewHolder getViewHolder(View view) {
        return new ItemEngineDfilter$ItemEngineDViewHolder(this, view);
    }

    @Override
    public ItemEngineDfilter$ItemEngineDViewHolder getViewHolderFromPool() {
        // No holder is cached here, so this always returns null.
        return null;
    }

    /**
     * Detach and attach have nothing to do: the ticks are drawn from values in bind, and no data
     * source is observed.
     */
    @Override
    public void onViewDetached(ItemEngineDfilter$ItemEngineDViewHolder holder) {

    }

    @Override
    public void onViewAttached(ItemEngineDfilter$ItemEngineDViewHolder holder) {

    }

    @Override
    public List<String> getValues() {
        return values;
    }

    @Override
    public void reset() {
        // A new list is swapped in, so a list obtained earlier from getValues keeps its entries.
        // Ticks already drawn stay until the next bind.
        values = new ArrayList<>();
    }
}
