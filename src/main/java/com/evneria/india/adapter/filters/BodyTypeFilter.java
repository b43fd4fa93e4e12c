/*
 * Shows car body types as selectable rows and keeps four records of the picks: a bitset of checked
 * row positions, display names, formatted values and a name-to-position map. The constructor takes
 * these from a prior Selections. A tap changes them through toggleSelection, and bind redraws each
 * row from the bitset. getSelectionNames packs the records back into a new Selections, and reset
 * empties all four.
 */
package com.evneria.india.adapter.filters;

import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.filter.FilterOptionsFragment.Adapter;
import com.evneria.india.fragment.filter.FilterOptionsFragment.FilterSelectListener;
import com.evneria.india.fragment.filter.FilterSelectFragment.Selections;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

public class BodyTypeFilter extends Adapter<CarTypeEnum, BodyTypeFilter$ViewHolder> {

    private BitSet selectedPositions = new BitSet();
    private List<String> selectionNames = new ArrayList<>();
    private HashMap<String, List<String>> filters = new HashMap<>();
    private final HashMap<String, Integer> namePositions;
    private List<String> selectionValues;

    public BodyTypeFilter(@NonNull List<CarTypeEnum> list, FilterSelectListener listener,
                          Selections selections) {
        super(list, listener);
        // These are stored as returned by Selections, so earlier picks show as checked rows when
        // the list first binds.
        this.selectedPositions = selections.getSelectedPostions();
        this.selectionNames = selections.getSelectionName();
        this.selectionValues = selections.getValue();
        // A missing value list is replaced with an empty one, so toggleSelection and reset can
        // add, remove and clear without a null check.
        if (selectionValues == null)
            selectionValues = new ArrayList<>();
        this.namePositions = selections.getNamePositionMapping();
    }

    @Override
    protected Selections getSelectionNames() {
        Selections selections = new Selections(selectedPositions, selectionNames);
        // The class's simple name is the key, which lets the receiver tell which filter these
        // picks came from.
        selections.setKey(BodyTypeFilter.class.getSimpleName());
        selections.setValue(selectionValues);
        selections.setNamePositionMapping(namePositions);
        return selections;
    }

    @Override
    public void reset() {
        selectionValues.clear();
        selectionNames.clear();
        namePositions.clear();
        selectedPositions.clear();
        // Redraws every row, so no row keeps the tick drawable or the raised elevation.
        notifyDataSetChanged();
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
    protected BodyTypeFilter$ViewHolder getViewHolder(View view) {
        return new BodyTypeFilter$ViewHolder(view);
    }

    @Override
    public void bind(final BodyTypeFilter$ViewHolder holder, final CarTypeEnum bodyType) {

        holder.title.setText(bodyType.getNameRes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(holder, bodyType);
            }
        });
        // Checked rows get raised elevation and the green tick drawable, and other rows lie flat
        // with the add icon. setElevation exists only from API 21, hence the version checks.
        if (selectedPositions.get(holder.getAdapterPosition())) {

            if (Build.VERSION.SDK_INT >= 21) {
                holder.itemView.setElevation(5);
            }
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_selected_greenright));
        }
        else {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.itemView.setElevation(0);
            }
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_addcircle));
        }

    }

    final void toggleSelection(BodyTypeFilter$ViewHolder holder, CarTypeEnum bodyType) {
        // getAdapterPosition returns -1 while the row is being removed or a layout is pending.
        // BitSet.flip throws on a negative index, so such taps are ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Example: a tap on row 2 with bit 2 clear sets the bit, so the name, the formatted value
        // and name->2 are added. A second tap clears the bit and removes the same three entries.
        selectedPositions.flip(holder.getAdapterPosition());

        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(App.getContext().getString(bodyType.getNameRes()));
            selectionValues.add(App.getContext().getString(R.string.e_equal_string, bodyType.getTagPath()));
            namePositions.put(App.getContext().getString(bodyType.getNameRes()), holder.getAdapterPosition());
        } else {
            // List.remove(Object) drops the first equal string, so the name and the formatted
            // value are rebuilt exactly as they were added.
            selectionNames.remove(App.getContext().getString(bodyType.getNameRes()));
            selectionValues.remove(App.getContext().getString(R.string.e_equal_string, bodyType.getTagPath()));
            namePositions.remove(App.getContext().getString(bodyType.getNameRes()));
        }

        // Only the tapped row is redrawn, and then the pick is sent to analytics under the row's
        // display name.
        notifyItemChanged(holder.getAdapterPosition());
        AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Body", App.getContext().getString(bodyType.getNameRes()));
    }
}
