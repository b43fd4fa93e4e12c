/*
 * Drives the fuel type filter list. Each FuelTypesEnum row shows its name with a radio drawable,
 * and a tap toggles the row. toggleSelection keeps four structures aligned: a BitSet of row
 * positions, the display names, the R.string.query_guid query strings and a name-to-position map.
 * These can come from saved Selections, or start empty when none is given; getSelectionNames packs
 * them back up and reset clears them. On API 21 and above, selected rows are also raised with
 * elevation.
 */
package com.evneria.india.adapter.filters;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.model.enums.FuelTypesEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FuelTypeFilter extends FilterOptionsFragment.Adapter<FuelTypesEnum, FuelTypeFilter.ViewHolder> {
    /**
     * These initialisers give the empty starting state that is kept when the constructor receives
     * a null selection.
     */
    private List<String> values = new ArrayList<>();
    private HashMap<String, Integer> namePositionMapping = new HashMap<>();
    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();

    public FuelTypeFilter(FilterSelectListener filterSelectListener, FilterSelectFragment.Selections selection) {
        super(FuelTypesEnum.getCarSeatsEnum(), filterSelectListener);
        // Unlike the other filters, a null selection is accepted. In that case the four structures
        // keep their empty defaults.
        if (selection != null) {
            selectedPositions = selection.getSelectedPostions();
            selectionNames = selection.getSelectionName();
            values = selection.getValue();

            namePositionMapping = selection.getNamePositionMapping();
        }
        // This check runs in both cases, replacing a null value list with an empty one so that
        // later add, remove and clear calls need no checks.
        if (values == null) {
            values = new ArrayList<>();
        }
    }

    @Override
    protected FilterSelectFragment.Selections getSelectionNames() {
        FilterSelectFragment.Selections selections = new FilterSelectFragment.Selections(selectedPositions, selectionNames);
        // The key is this adapter's simple class name, FuelTypeFilter.
        selections.setKey(FuelTypeFilter.class.getSimpleName());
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
    public void bind(final ViewHolder holder, final FuelTypesEnum fuelType) {
        holder.title.setText(fuelType.getNameRes());
        // The listener is set again on every bind because a recycled holder may now show a
        // different fuel type.
        holder.itemView.setOnClickListener(v -> toggleSelection(holder, fuelType));
        // Three branches cover the cases: selected rows get elevation 5 and the checked drawable,
        // and unselected rows get the unchecked drawable. Elevation is reset to 0 on API 21 and
        // above only.
        if (selectedPositions.get(holder.getAdapterPosition())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.setElevation(5);
            }
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_checked)));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reset to 0 is needed because a recycled view can still carry the elevation of 5
            // from a selected row.
            holder.itemView.setElevation(0);
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_unchecked)));
        } else {
            Utils.setRightDrawable(holder.title, (holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_radio_btn_unchecked)));
        }
        // An event is sent every time a row is bound, not only on a tap. Scrolling and the
        // notifyItemChanged after each toggle both send one.
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Fuel_Type", App.getContext().getString(fuelType.getNameRes()));
    }

    @Override
    public void reset() {
        values.clear();
        selectionNames.clear();
        namePositionMapping.clear();
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    final void toggleSelection(final ViewHolder holder, final FuelTypesEnum fuelType) {
        // A negative position means the row is being removed or waiting for layout, and
        // BitSet.flip would throw on it, so the tap is dropped.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Example: tapping row 0 sets bit 0 and adds the name, its query string and name→0.
        // Tapping it again clears the bit and removes the first equal entry from each structure.
        selectedPositions.flip(holder.getAdapterPosition());
        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(App.getContext().getString(fuelType.getNameRes()));
            values.add(App.getContext().getString(R.string.query_guid, fuelType.getTagPath()));
            namePositionMapping.put(App.getContext().getString(fuelType.getNameRes()), holder.getAdapterPosition());
        } else {
            selectionNames.remove(App.getContext().getString(fuelType.getNameRes()));
            values.remove(App.getContext().getString(R.string.query_guid, fuelType.getTagPath()));
            namePositionMapping.remove(App.getContext().getString(fuelType.getNameRes()));
        }

        // Rebinding only this row refreshes its drawable and elevation from the new bit.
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
