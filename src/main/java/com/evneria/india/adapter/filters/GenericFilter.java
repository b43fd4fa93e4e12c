/*
 * Drives a filter list whose rows are plain strings supplied by the caller. Each row shows its
 * label with a radio drawable, and a tap toggles it. The label is stored as the selection name,
 * but the query string comes from the PriceEnum at the same position. toggleSelection keeps the
 * BitSet, names, query strings and name-to-position map in step. getSelectionNames returns them
 * under the key GenericFilter, and reset clears them. Each bind sends a Filter_Budget analytics
 * event.
 */
package com.evneria.india.adapter.filters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The adapter's items are the label strings themselves, so bind and toggleSelection receive a
 * String rather than an enum value.
 */
public class GenericFilter extends FilterOptionsFragment.Adapter<String, GenericFilter.ViewHolder> {
    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();
    /**
     * This list is indexed by adapter position, so row i's query string comes from the i-th
     * PriceEnum. The label list and this list must match in order and length.
     */
    private List<PriceEnum> prices = PriceEnum.getPriceEnums();
    private List<String> values;
    private final HashMap<String, Integer> namePositionMapping;

    /**
     * selections must not be null, because its getters are called on it directly. Only a null
     * value list is replaced with an empty one.
     */
    public GenericFilter(@NonNull List<String> orientations, FilterSelectListener filterSelectListener, FilterSelectFragment.Selections selections) {
        super(orientations, filterSelectListener);
        selectedPositions = selections.getSelectedPostions();
        selectionNames = selections.getSelectionName();
        values = selections.getValue();
        if (values == null) {
            values = new ArrayList<>();
        }
        namePositionMapping = selections.getNamePositionMapping();
    }

    @Override
    protected FilterSelectFragment.Selections getSelectionNames() {
        FilterSelectFragment.Selections selections = new FilterSelectFragment.Selections(selectedPositions, selectionNames);
        selections.setKey(GenericFilter.class.getSimpleName());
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

    /**
     * Example: tapping row 1 labelled L sets bit 1 and adds L, the query string of prices.get(1),
     * and L→1. A second tap removes them. Rows with the same label would share one map entry.
     */
    final void toggleSelection(final ViewHolder holder, final String orientation) {
        if (holder.getAdapterPosition() < 0) {
            // A negative position means the row is being removed or waiting for layout. flip and
            // prices.get would both throw on it, so the tap is ignored.
            return;
        }
        selectedPositions.flip(holder.getAdapterPosition());
        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(orientation);
            values.add(App.getContext().getString(R.string.query_guid, prices.get(holder.getAdapterPosition()).getTagPath()));
            namePositionMapping.put(orientation, holder.getAdapterPosition());
        } else {
            selectionNames.remove(orientation);
            values.remove(App.getContext().getString(R.string.query_guid, prices.get(holder.getAdapterPosition()).getTagPath()));
            namePositionMapping.remove(orientation);
        }

        // Rebinding this row redraws its drawable from the updated bit.
        notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public void bind(final ViewHolder holder, final String orientation) {
        holder.title.setText(orientation);
        // The listener is set again on every bind because recycled holders move between labels.
        holder.itemView.setOnClickListener(v -> toggleSelection(holder, orientation));

        if (selectedPositions.get(holder.getAdapterPosition())) {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_checked)));
        } else {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_unchecked)));
        }
        // An event is sent on every bind, including those caused by scrolling and by the
        // notifyItemChanged after a toggle.
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Budget", orientation);

    }

    @Override
    public void reset() {
        values.clear();
        selectionNames.clear();
        namePositionMapping.clear();
        selectedPositions.clear();
        // All four structures are cleared together, and notifyDataSetChanged redraws every row
        // unchecked.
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
