/*
 * Presents a two-variant comparison as one RecyclerView list: adapter position 0 is a header, and
 * each later position p shows displayedParameters[p - 1]. That list mixes group entries, told
 * apart by an empty first value, with child rows that have one. When a compared variant is set,
 * populateParameters fills it with twelve fixed groups, whose children come from mergeParameters
 * joining both variants' lists. Tapping a group inserts its children right after it, or removes
 * the rows below it up to the next group. expandedGroups remembers which group names are open, and
 * setComparableVariant rebuilds the list and clears that memory together.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.viewholder.ComparisonHeaderViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComparisonDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER_VIEW = 0;
    public static final int GROUP_VIEW = 1;
    public static final int ITEM_VIEW = 2;
    /**
     * Number of positions ahead of the list: every list index is the adapter position minus this,
     * so position 5 reads index 4.
     */
    public static final int HEADER_COUNT = 1; //header view


    /**
     * Group names that are currently open, each mapped to its group entry. Bind reads it to pick
     * the arrow, and the click handler reads it to choose between expanding and collapsing.
     */
    Map<String, ModelParameter> expandedGroups = new LinkedHashMap<>();

    private Context context;
    /**
     * Visible content below the header: group entries in fixed order, each followed by its
     * children only while that group is open.
     */
    List<ModelParameter> displayedParameters = new ArrayList<>();
    private VariantExtended comparedVariant;
    private VariantExtended comparableVariant;

    public ComparisonDetailsAdapter(Context context, VariantExtended comparedVariant, VariantExtended comparableVariant) {
        this.context = context;
        this.comparedVariant = comparedVariant;
        this.comparableVariant = comparableVariant;
        // With a null compared variant the list stays empty, so only the header position exists.
        populateParameters(displayedParameters, comparedVariant, comparableVariant);
    }

    /**
     * Replaces the second variant and rebuilds every group from scratch, so all groups come back
     * collapsed. It sends no change notification itself.
     */
    public void setComparableVariant(VariantExtended comparableVariant) {
        this.comparableVariant = comparableVariant;
        displayedParameters.clear();
        expandedGroups.clear();
        populateParameters(displayedParameters, comparedVariant, comparableVariant);
    }

    /**
     * Appends the groups in display order, each holding the merged rows of one section from both
     * variants. Nothing is added when comparedVariant is null; otherwise the parameters of both
     * variants are read.
     */
    private static void populateParameters(List<ModelParameter> parameters, VariantExtended comparedVariant, VariantExtended comparableVariant) {
        if (comparedVariant != null) {
            parameters.add(new ModelParameter("Safety", mergeParameters(comparedVariant.getParameters().getSafety(), comparableVariant.getParameters().getSafety())));
            parameters.add(new ModelParameter("Exterior", mergeParameters(comparedVariant.getParameters().getExterior(), comparableVariant.getParameters().getExterior())));
            parameters.add(new ModelParameter("Interior", mergeParameters(comparedVariant.getParameters().getInterior(), comparableVariant.getParameters().getInterior())));
            parameters.add(new ModelParameter("Comfort", mergeParameters(comparedVariant.getParameters().getComfort(), comparableVariant.getParameters().getComfort())));
            parameters.add(new ModelParameter("Instrumentation", mergeParameters(comparedVariant.getParameters().getInstrumentation(), comparableVariant.getParameters().getInstrumentation())));
            parameters.add(new ModelParameter("Dimensions and Weights", mergeParameters(comparedVariant.getParameters().getDimensionsAndWeights(), comparableVariant.getParameters().getDimensionsAndWeights())));
            parameters.add(new ModelParameter("Body", mergeParameters(comparedVariant.getParameters().getBody(), comparableVariant.getParameters().getBody())));
            parameters.add(new ModelParameter("Engine", mergeParameters(comparedVariant.getParameters().getEngine(), comparableVariant.getParameters().getEngine())));
            parameters.add(new ModelParameter("Performance", mergeParameters(comparedVariant.getParameters().getPerformance(), comparableVariant.getParameters().getPerformance())));
            parameters.add(new ModelParameter("Transmission", mergeParameters(comparedVariant.getParameters().getTransmission(), comparableVariant.getParameters().getTransmission())));
            parameters.add(new ModelParameter("Suspensions/Brakes/Wheels and Tyres", mergeParameters(comparedVariant.getParameters().getSuspensionsBrakesWheelsAndTyres(), comparableVariant.getParameters().getSuspensionsBrakesWheelsAndTyres())));
            parameters.add(new ModelParameter("Warranty", mergeParameters(comparedVariant.getParameters().getWarranty(), comparableVariant.getParameters().getWarranty())));
        }
    }

    /**
     * Joins two lists into rows with a first and a second value, matching entries by
     * ModelParameter.equals. A repeat within the first list adds its value to the first value
     * after a comma. A match from the second list adds to the second value, with a comma only if
     * that value is already non-empty. E.g. first [A:1, A:2] and second [A:3, B:4] give A with '1,
     * 2' and, when its second value starts empty, '3', and B with ' ' and '4'. Null or empty
     * inputs contribute nothing.
     */
    private static List<ModelParameter> mergeParameters(List<ModelParameter> first, List<ModelParameter> second) {
        List<ModelParameter> resultParams = new ArrayList<>();
        if (first != null && !first.isEmpty()) {
            for (ModelParameter parameter : first) {
                // indexOf searches only the rows built so far, so the result keeps the order in
                // which entries are first seen.
                int index = resultParams.indexOf(parameter);
                if (index != -1) {
                    resultParams.get(index).setParamValue(resultParams.get(index).getParamValue() + ", " + parameter.getParamValue());
                } else {
                    resultParams.add(new ModelParameter(parameter));
                }
            }
        }
        if (second != null && !second.isEmpty()) {
            for (ModelParameter parameter : second) {
                int index = resultParams.indexOf(parameter);
                if (index != -1) {
                    resultParams.get(index).setParamValueSecond((!TextUtils.isEmpty(resultParams.get(index).getParamValueSecond()) ? resultParams.get(index).getParamValueSecond() + ", " : "") + parameter.getParamValue());
                } else {
                    // Present only in the second list: its value goes to the second column, and a
                    // blank non-empty first value keeps the entry a child row.
                    ModelParameter secondOnly = new ModelParameter(parameter);
                    secondOnly.setParamValueSecond(parameter.getParamValue());
                    secondOnly.setParamValue(" ");
                    resultParams.add(secondOnly);
                }
            }
        }
        // Entries of the first list come first, followed by those found only in the second.
        return resultParams;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the list holds.
        if (position == 0) {
            return HEADER_VIEW;
        } else {
            // A group entry has an empty first value. Child rows from mergeParameters never do,
            // because a row found only in the second list carries a single space.
            return TextUtils.isEmpty(displayedParameters.get(position - HEADER_COUNT).getParamValue()) ? GROUP_VIEW : ITEM_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comparison_header, parent, false);
                // The header holder receives both variants once, here; later binds only pass it
                // the current comparable variant.
                viewHolder = new ComparisonHeaderViewHolder(view, context, comparedVariant, comparableVariant);
                break;
            case GROUP_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_group, parent, false);
                viewHolder = new ComparisonDetailsAdapter$GroupViewHolder(view);
                break;
            case ITEM_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comparison_row, parent, false);
                viewHolder = new ComparisonDetailsAdapter$ItemViewHolder(view);
                break;
            // Any unknown type falls back to the header layout and holder.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comparison_header, parent, false);
                viewHolder = new ComparisonHeaderViewHolder(view, context, comparedVariant, comparableVariant);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                final ComparisonHeaderViewHolder headerViewHolder = (ComparisonHeaderViewHolder) holder;
                // Runs on every bind, so a rebound header shows the comparable variant currently
                // held, for example after setComparableVariant.
                headerViewHolder.updateHeader(comparableVariant);
                break;
            case GROUP_VIEW:
                final ComparisonDetailsAdapter$GroupViewHolder groupViewHolder = (ComparisonDetailsAdapter$GroupViewHolder) holder;
                groupViewHolder.groupHeaderTextView.setGravity(Gravity.CENTER);
                groupViewHolder.groupHeaderTextView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                groupViewHolder.groupHeaderTextView.setText(displayedParameters.get(position - HEADER_COUNT).getParamName());
                // A down arrow marks an open group and an up arrow a closed one; the click handler
                // swaps the arrow whenever the state changes.
                groupViewHolder.dropDownImageView.setImageResource(expandedGroups.containsKey(displayedParameters.get(position - HEADER_COUNT).getParamName()) ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
                // The listener is set again on each bind because holders are reused for other
                // groups. At click time it reads the holder's current layout position, not the
                // position passed in here.
                setGroupClickListener(groupViewHolder);
                groupViewHolder.baseWrapper.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                break;
            case ITEM_VIEW:
                final ComparisonDetailsAdapter$ItemViewHolder itemViewHolder = (ComparisonDetailsAdapter$ItemViewHolder) holder;
                // Shows the name, compared value and comparable value of a child row; a row found
                // only in the second list shows a blank first column.
                itemViewHolder.itemHeaderTextView.setText(displayedParameters.get(position - HEADER_COUNT).getParamName());
                itemViewHolder.comparedValueTextView.setText(displayedParameters.get(position - HEADER_COUNT).getParamValue());
                itemViewHolder.comparableValueTextView.setText(displayedParameters.get(position - HEADER_COUNT).getParamValueSecond());
                break;
        }
    }

    /**
     * Toggles the group under the tapped holder. Layout position p is list index p - 1, and its
     * first child goes to position p + 1. For example, a group at position 4 is index 3, and its
     * children fill positions 5 onward.
     */
    private void setGroupClickListener(final ComparisonDetailsAdapter$GroupViewHolder holder) {
        holder.baseWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startPosition = holder.getLayoutPosition() + 1;
                int arrayPosition = holder.getLayoutPosition() - 1;

                // A closed group is expanded only if it has children; a childless group changes
                // neither its state nor its arrow.
                if (!expandedGroups.containsKey(displayedParameters.get(arrayPosition).getParamName())) {
                    if (displayedParameters.get(arrayPosition).getModelParameters() != null && !displayedParameters.get(arrayPosition).getModelParameters().isEmpty()) {
                        // getItemCount() - 1 equals the list size, so this tests whether the group
                        // is not the last entry. Both branches place the children right after the
                        // group.
                        if (getItemCount() - 1 != arrayPosition + 1) {
                            displayedParameters.addAll(arrayPosition + 1, displayedParameters.get(arrayPosition).getModelParameters());
                        } else {
                            // the group is the last entry: append its children at the end
                            displayedParameters.addAll(displayedParameters.get(arrayPosition).getModelParameters());
                        }
                        // arrayPosition still points at the group, because the children were
                        // inserted after it. The child count therefore matches the number of
                        // inserted rows.
                        notifyItemRangeInserted(startPosition, displayedParameters.get(arrayPosition).getModelParameters().size());
                        // The group is marked open, keyed by its name, only after its rows are
                        // inserted.
                        expandedGroups.put(displayedParameters.get(arrayPosition).getParamName(), displayedParameters.get(arrayPosition));
                        holder.dropDownImageView.setImageResource(R.drawable.ic_arrow_down);
                    }
                } else {
                    // For an open group, removes the entries after it while their first value is
                    // non-empty, which means up to the next group or the end of the list. E.g. a
                    // group at index 3, children at 4 and 5, and a group at 6: two removals, both
                    // at index 4. Index 4 then holds the next group, which stops the loop.
                    int actualPosition = arrayPosition + 1;
                    int actualCount = 0;
                    while (actualPosition < displayedParameters.size() && !TextUtils.isEmpty(displayedParameters.get(actualPosition).getParamValue())) {
                        displayedParameters.remove(actualPosition);
                        ++actualCount;
                    }
                    // The removal count comes from the loop, not from the group's child list.
                    notifyItemRangeRemoved(startPosition, actualCount);
                    expandedGroups.remove(displayedParameters.get(arrayPosition).getParamName());
                    holder.dropDownImageView.setImageResource(R.drawable.ic_arrow_up);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still yields 1.
        return displayedParameters.size() + HEADER_COUNT;
    }
}
