/*
 * Drives the engine displacement filter list. Each EngineDisplacementEnum row shows its name and a
 * checked or unchecked radio drawable, and a tap toggles that row. Selection state lives in four
 * structures that toggleSelection keeps in step: a BitSet of row positions, the display names, the
 * query strings built from R.string.query_guid and each tag path, and a name-to-position map. The
 * constructor takes these from saved Selections, getSelectionNames packs them back into a new
 * Selections, and reset empties all four.
 */
package com.evneria.india.adapter.filters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.model.enums.EngineDisplacementEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Several rows can be selected at once, because toggling one row leaves the others untouched.
 */
public class EngineDisplacementFilter extends FilterOptionsFragment.Adapter<EngineDisplacementEnum, EngineDisplacementFilter.ViewHolder> {
    private List<String> values;
    private final HashMap<String, Integer> namePositionMapping;
    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();

    public EngineDisplacementFilter(FilterSelectListener filterSelectListener, FilterSelectFragment.Selections selections) {
        super(EngineDisplacementEnum.getEngineDisplacementEnums(), filterSelectListener);
        // The saved state becomes this adapter's working state. selections must not be null, since
        // its getters are called on it directly.
        selectedPositions = selections.getSelectedPostions();
        selectionNames = selections.getSelectionName();
        values = selections.getValue();
        // A missing value list is replaced with an empty one so that toggleSelection and reset can
        // add, remove and clear without null checks. The other structures are used as returned.
        if (values == null) {
            values = new ArrayList<>();
        }
        namePositionMapping = selections.getNamePositionMapping();
    }

    @Override
    protected FilterSelectFragment.Selections getSelectionNames() {
        FilterSelectFragment.Selections selections = new FilterSelectFragment.Selections(selectedPositions, selectionNames);
        // The key is the enum's simple name, EngineDisplacementEnum, not this adapter's class name
        // as in the other filters.
        selections.setKey(EngineDisplacementEnum.class.getSimpleName());
        selections.setValue(values);
        selections.setNamePositionMapping(namePositionMapping);
        return selections;
    }

    @Override
    protected HashMap<String, List<String>> getFilters() {
        return filters;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_feature_choice;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bind(final EngineDisplacementFilter.ViewHolder holder, final EngineDisplacementEnum engineDisplacement) {
        holder.title.setText(engineDisplacement.getNameRes());
        // The listener is set again on every bind because a recycled holder can come back showing
        // a different enum value.
        holder.itemView.setOnClickListener(v -> toggleSelection(holder, engineDisplacement));

        // The drawable follows the BitSet bit at the holder's current position. After a toggle,
        // notifyItemChanged rebinds the row so the new state shows.
        if (selectedPositions.get(holder.getAdapterPosition())) {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_checked)));
        } else {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_unchecked)));
        }
    }

    final void toggleSelection(final EngineDisplacementFilter.ViewHolder holder, final EngineDisplacementEnum engineDisplacement) {
        // getAdapterPosition is negative while a row is being removed or waiting for layout.
        // BitSet.flip would throw IndexOutOfBoundsException on a negative index, so the tap is
        // ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Example: a first tap on row 2 flips bit 2 to true and adds the name, the query string
        // and the entry name→2. A second tap flips the bit back and removes all three; List.remove
        // drops only the first equal entry.
        selectedPositions.flip(holder.getAdapterPosition());
        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(App.getContext().getString(engineDisplacement.getNameRes()));
            values.add(App.getContext().getString(R.string.query_guid, engineDisplacement.getTagPath()));
            namePositionMapping.put(App.getContext().getString(engineDisplacement.getNameRes()), holder.getAdapterPosition());
        } else {
            selectionNames.remove(App.getContext().getString(engineDisplacement.getNameRes()));
            values.remove(App.getContext().getString(R.string.query_guid, engineDisplacement.getTagPath()));
            namePositionMapping.remove(App.getContext().getString(engineDisplacement.getNameRes()));
        }
        notifyItemChanged(holder.getAdapterPosition());
        // The event is sent on both select and deselect, carrying the row's display name.
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Engine_Displacement", App.getContext().getString(engineDisplacement.getNameRes()));

    }

    @Override
    public void reset() {
        // All four structures are cleared together so they stay consistent, and
        // notifyDataSetChanged then redraws every row unchecked.
        values.clear();
        selectionNames.clear();
        namePositionMapping.clear();
        selectedPositions.clear();

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
