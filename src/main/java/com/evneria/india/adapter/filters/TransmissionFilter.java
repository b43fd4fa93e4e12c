/*
 * Drives the transmission filter list. Each TransmissionEnum row shows its name with a checked or
 * unchecked radio drawable, and a tap toggles it. toggleSelection keeps four structures aligned: a
 * BitSet of positions, the display names, the R.string.query_guid query strings built from tag
 * paths, and a name-to-position map. The constructor takes them from saved Selections,
 * getSelectionNames returns them under the key TransmissionFilter, and reset clears them. Each
 * bind also sends a Filter_Transmission analytics event.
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
import com.evneria.india.model.enums.TransmissionEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Any number of rows can be selected at the same time, since a toggle changes only the tapped row.
 */
public class TransmissionFilter extends FilterOptionsFragment.Adapter<TransmissionEnum, TransmissionFilter.ViewHolder> {
    private List<String> values;
    private HashMap<String, Integer> namePositionMapping;
    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();

    public TransmissionFilter(FilterSelectListener filterSelectListener, FilterSelectFragment.Selections selections) {
        super(TransmissionEnum.getCarSeatsEnum(), filterSelectListener);
        // selections must not be null, because its getters are called on it directly. Only a null
        // value list is replaced afterwards.
        selectedPositions = selections.getSelectedPostions();
        selectionNames = selections.getSelectionName();
        values = selections.getValue();
        // An empty list stands in for a missing one so that toggleSelection and reset can use
        // values without null checks.
        if (values == null) {
            values = new ArrayList<>();
        }
        namePositionMapping = selections.getNamePositionMapping();
    }

    @Override
    protected FilterSelectFragment.Selections getSelectionNames() {
        FilterSelectFragment.Selections selections = new FilterSelectFragment.Selections(selectedPositions, selectionNames);
        // The key is this adapter's simple class name, TransmissionFilter.
        selections.setKey(TransmissionFilter.class.getSimpleName());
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
    public void bind(final TransmissionFilter.ViewHolder holder, final TransmissionEnum transmission) {
        holder.title.setText(transmission.getNameRes());
        // The listener is set again on each bind because a recycled holder may now show a
        // different transmission value.
        holder.itemView.setOnClickListener(v -> toggleSelection(holder, transmission));

        // The drawable follows the BitSet bit at the holder's current position, and the
        // notifyItemChanged in toggleSelection triggers this redraw.
        if (selectedPositions.get(holder.getAdapterPosition())) {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_checked)));
        } else {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_unchecked)));
        }
        // An event is sent on every bind, including those caused by scrolling and by the rebind
        // after each toggle.
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Transmission", App.getContext().getString(transmission.getNameRes()));

    }

    @Override
    public void reset() {
        // All four structures are cleared together so they stay consistent, and
        // notifyDataSetChanged redraws every row unchecked.
        values.clear();
        selectionNames.clear();
        namePositionMapping.clear();
        selectedPositions.clear();

        notifyDataSetChanged();
    }

    final void toggleSelection(final TransmissionFilter.ViewHolder holder, final TransmissionEnum transmission) {
        // A negative position means the row is being removed or waiting for layout. BitSet.flip
        // would throw on it, so the tap is ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Example: tapping row 1 sets bit 1 and adds the name, its query string and name→1.
        // Tapping it again clears the bit and removes the first matching entry from each list and
        // the map key.
        selectedPositions.flip(holder.getAdapterPosition());
        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(App.getContext().getString(transmission.getNameRes()));
            values.add(App.getContext().getString(R.string.query_guid, transmission.getTagPath()));
            namePositionMapping.put(App.getContext().getString(transmission.getNameRes()), holder.getAdapterPosition());
        } else {
            selectionNames.remove(App.getContext().getString(transmission.getNameRes()));
            values.remove(App.getContext().getString(R.string.query_guid, transmission.getTagPath()));
            namePositionMapping.remove(App.getContext().getString(transmission.getNameRes()));
        }
        notifyItemChanged(holder.getAdapterPosition());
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
