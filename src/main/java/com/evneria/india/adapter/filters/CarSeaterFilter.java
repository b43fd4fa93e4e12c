/*
 * Shows seating capacity options as selectable rows and records picks the same way as the body
 * type filter: a bitset of checked positions, display names, formatted values and a
 * name-to-position map. The constructor fills the rows from CarSeatsEnum.getCarSeatsEnum() rather
 * than taking a list, and it restores the picks from a Selections. Taps go through
 * toggleSelection, and bind redraws each row from the bitset. getSelectionNames returns the state
 * under this class's simple name, and reset clears it.
 */
package com.evneria.india.adapter.filters;

import android.os.Build;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment.Adapter;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment.Selections;
import com.evneria.india.model.enums.CarSeatsEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

public class CarSeaterFilter extends Adapter<CarSeatsEnum, CarSeaterFilter$ViewHolder> {

    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();
    private final HashMap<String, Integer> namePositions;
    private List<String> selectionValues;


    public CarSeaterFilter(FilterSelectListener listener,
                          Selections selections) {
        super(CarSeatsEnum.getCarSeatsEnum(), listener);
        // These are taken as returned by Selections, so earlier seat picks show as checked when
        // the rows bind.
        this.selectedPositions = selections.getSelectedPostions();
        this.selectionNames = selections.getSelectionName();
        this.selectionValues = selections.getValue();
        // A missing value list is replaced with a new empty one, so later add, remove and clear
        // calls work.
        if (selectionValues == null)
            selectionValues = new ArrayList<>();
        this.namePositions = selections.getNamePositionMapping();
    }

    @Override
    protected Selections getSelectionNames() {
        Selections selections = new Selections(selectedPositions, selectionNames);
        // The simple class name as key tells the receiver that these are seating capacity picks.
        selections.setKey(CarSeaterFilter.class.getSimpleName());
        selections.setValue(selectionValues);
        selections.setNamePositionMapping(namePositions);
        return selections;
    }


    @Override
    protected HashMap<String, List<String>> getFilters() {
        return filters;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_selectfilter;
    }


    @Override
    protected CarSeaterFilter$ViewHolder getViewHolder(View view) {
        return new CarSeaterFilter$ViewHolder(view);
    }

    @Override
    public void bind(final CarSeaterFilter$ViewHolder holder, final CarSeatsEnum seats) {

        holder.title.setText(seats.getNameRes());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(holder, seats);
            }
        });
        // Selected rows rise to elevation 2 with the green tick drawable, and other rows drop to 0
        // with the add icon. setElevation needs API 21.
        if (selectedPositions.get(holder.getAdapterPosition())) {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.itemView.setElevation(2);
            }
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_selected_greenright));
        }  else {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.itemView.setElevation(0);
            }
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_addcircle));
        }
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Seating_Capacity", App.getContext().getString(seats.getNameRes()));

    }

    @Override
    public void reset() {
        selectionValues.clear();
        selectionNames.clear();
        namePositions.clear();
        selectedPositions.clear();
        // Redraws all rows, so each one shows the unselected state.
        notifyDataSetChanged();
    }

    final void toggleSelection(CarSeaterFilter$ViewHolder holder, CarSeatsEnum seats) {
        // A negative adapter position, meaning the row is being removed or a layout is pending,
        // would make BitSet.flip throw, so the tap is dropped.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Example: tapping row 1 with bit 1 clear sets the bit and adds the name, the value
        // formatted from the tag path, and name->1. Tapping again clears the bit and removes all
        // three by equal strings.
        selectedPositions.flip(holder.getAdapterPosition());

        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(App.getContext().getString(seats.getNameRes()));
            selectionValues.add(App.getContext().getString(R.string.e_equal_string, seats.getTagPath()));
            namePositions.put(App.getContext().getString(seats.getNameRes()), holder.getAdapterPosition());
        } else {
            selectionNames.remove(App.getContext().getString(seats.getNameRes()));
            selectionValues.remove(App.getContext().getString(R.string.e_equal_string, seats.getTagPath()));
            namePositions.remove(App.getContext().getString(seats.getNameRes()));
        }

        // Only the tapped row is redrawn.
        notifyItemChanged(holder.getAdapterPosition());
    }
}
