/*
 * Serves as a RecyclerView adapter for a single used-car filter whose rows are label/value pairs,
 * such as transmission, year or km. The adapter keeps the selected row positions, shown names,
 * sent values and a name-to-position map, and builds these from the Selections it is given. Each
 * tap goes through toggleSelection, which updates all four and redraws. getSelectionNames packs
 * them back into a Selections tagged with this filter's key. The "uc:car:km:driven" key is the
 * only one treated as single-select.
 */
package com.evneria.india.fragment.uc.search.filter;

import com.evneria.india.R;
import android.util.Pair;
import android.view.View;

import com.evneria.india.fragment.filter.FilterOptionsFragment;
import com.evneria.india.fragment.filter.FilterSelectFragment;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

public class UCTransmissionFilter extends FilterOptionsFragment.Adapter<Pair<String, String>, UCTransmissionFilter$ViewHolder> {

    /**
     * Replaced in the constructor with the positions from the given Selections.
     */
    private BitSet selectedPositions = new BitSet();
    private List<String> values;
    private List<String> selectionNames;
    private HashMap<String, Integer> namePositionMapping;
    private HashMap<String, List<String>> filters = new HashMap<>();
    private final String key;

    /**
     * The name, value and mapping collections are taken from the Selections getters. Only a null
     * value list is replaced with an empty one, so toggleSelection and reset need the other
     * collections to be non-null.
     */
    public UCTransmissionFilter(String key, List<Pair<String, String>> items, FilterOptionsFragment.FilterSelectListener listener, FilterSelectFragment.Selections availableSelections) {
        super(items, listener);
        this.key = key;
        this.selectedPositions = availableSelections.getSelectedPostions();
        this.selectionNames = availableSelections.getSelectionName();
        this.values = availableSelections.getValue();
        if(values == null) {
            this.values = new ArrayList<>();
        }
        this.namePositionMapping = availableSelections.getNamePositionMapping();
    }

    @Override
    protected FilterSelectFragment.Selections getSelectionNames() {
        FilterSelectFragment.Selections filter = new FilterSelectFragment.Selections(selectedPositions, selectionNames);
        filter.setKey(key);
        filter.setValue(values);
        filter.setNamePositionMapping(namePositionMapping);
        return filter;
    }

    @Override
    protected HashMap<String, List<String>> getFilters() {
        return filters;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_uc_transmission_filter;
    }

    @Override
    protected UCTransmissionFilter$ViewHolder getViewHolder(View view) {
        return new UCTransmissionFilter$ViewHolder(view);
    }

    @Override
    public void bind(UCTransmissionFilter$ViewHolder holder, Pair<String, String> item) {
        holder.title.setText(item.first);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(holder, item);
            }
        });
        if (selectedPositions.get(holder.getAdapterPosition())) {
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources().
                    getDrawable(R.drawable.ic_filter_tick));
        } else {
            Utils.setRightDrawable(holder.title, holder.itemView.getContext().getResources()
                    .getDrawable(R.drawable.ic_filter_untick));
        }
    }

    /**
     * Km driven clears everything before flipping, so the flip always sets the bit. For example,
     * if row 2 is selected and row 5 is tapped, only row 5 stays selected, and tapping row 5 again
     * keeps it selected. Other keys toggle: a first tap adds the row and a second tap removes it.
     * The analytics event label is "Filter_Transmission" for every key.
     */
    final void toggleSelection(UCTransmissionFilter$ViewHolder holder, Pair<String, String> item) {
        // Km driven allows only a single selection
        if(key.equals("uc:car:km:driven")) {
            selectedPositions.clear();
            selectionNames.clear();
            values.clear();
            namePositionMapping.clear();
        }
        selectedPositions.flip(holder.getAdapterPosition());
        if (selectedPositions.get(holder.getAdapterPosition())) {
            selectionNames.add(item.first);
            values.add(item.second);
            namePositionMapping.put(item.first, holder.getAdapterPosition());
            AnalyticsManager.getInstance().sendEvent("Filters Screen", "Filter_Transmission", item.first);
        } else {
            // Removes the first equal entry from each list.
            selectionNames.remove(item.first);
            values.remove(item.second);
            namePositionMapping.remove(item.first);
        }
        if(key.equals("uc:car:km:driven")) {
            // Km driven redraws every row so that the previously ticked row loses its tick. Other
            // keys redraw only the tapped row.
            this.notifyDataSetChanged();
        } else {
            this.notifyItemChanged(holder.getAdapterPosition());
        }
    }

    @Override
    public void reset() {
        values.clear();
        selectionNames.clear();
        namePositionMapping.clear();
        selectedPositions.clear();
        this.notifyDataSetChanged();
    }
}
