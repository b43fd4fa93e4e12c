/*
 * Shows a variant's specifications as an expandable list below a header row: position 0 is the
 * header, and every other position p maps to parameters.get(p - 1). The list starts with twelve
 * named entries, one per section of the variant's parameters. Tapping a group splices its child
 * entries into parameters right after it, records the group in expandedGroups and notifies the
 * view of the inserted range, while tapping again removes those entries. getItemViewType,
 * onBindViewHolder and the click handler share one rule: an entry with an empty value is a group,
 * and one with a value is an item.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.interfaces.VariantHeaderListener;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.viewholder.VariantHeaderViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VariantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values longer than this many characters go to the description view instead of the short
     * value view; a value of exactly 15 characters still counts as short.
     */
    public static final int SHORT_DESCRIPTION_LIMIT = 15;

    /**
     * Rows before the parameter list: adapter position = parameter index + HEADER_COUNT, which is
     * why position - 1 appears throughout.
     */
    public static final int HEADER_COUNT = 1;
    public static final int HEADER_VIEW = 0;
    public static final int GROUP_VIEW = 1;
    public static final int ITEM_VIEW = 2;

    private Context context;
    private VariantExtended variant;
    private ModelExtended model;
    private IComparison comparison;
    private VariantHeaderListener headerListener;

    /**
     * Names of the groups currently expanded, mapped to their group entry; membership decides the
     * remove or add icon and whether a tap expands or collapses. Because it is keyed by name, two
     * groups with the same name would share one state.
     */
    Map<String, ModelParameter> expandedGroups = new LinkedHashMap<>();
    /**
     * Flat list of the rows shown after the header: the top-level entries plus the children of
     * expanded groups, in display order.
     */
    List<ModelParameter> parameters = new ArrayList<>();

    public VariantDetailsAdapter(Context context, VariantExtended variant, ModelExtended model,
                                 IComparison comparison, VariantHeaderListener headerListener) {
        super();
        this.context = context;
        this.variant = variant;
        this.model = model;
        this.comparison = comparison;
        this.headerListener = headerListener;
        initParameters();
    }

    /**
     * The order of the adds is the display order; variant and its parameters must be non-null
     * here, since each line dereferences them.
     */
    private void initParameters() {
        parameters.add(new ModelParameter("Safety", variant.getParameters().getSafety()));
        parameters.add(new ModelParameter("Exterior", variant.getParameters().getExterior()));
        parameters.add(new ModelParameter("Interior", variant.getParameters().getInterior()));
        parameters.add(new ModelParameter("Comfort", variant.getParameters().getComfort()));
        parameters.add(new ModelParameter("Instrumentation", variant.getParameters().getInstrumentation()));
        parameters.add(new ModelParameter("Dimensions and Weights", variant.getParameters().getDimensionsAndWeights()));
        parameters.add(new ModelParameter("Body", variant.getParameters().getBody()));
        parameters.add(new ModelParameter("Engine", variant.getParameters().getEngine()));
        parameters.add(new ModelParameter("Performance", variant.getParameters().getPerformance()));
        parameters.add(new ModelParameter("Transmission", variant.getParameters().getTransmission()));
        parameters.add(new ModelParameter("Suspensions/Brakes/Wheels and Tyres", variant.getParameters().getSuspensionsBrakesWheelsAndTyres()));
        parameters.add(new ModelParameter("Warranty", variant.getParameters().getWarranty()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Unknown view types fall through to the header layout, whose holder receives the variant
        // data and listener passed to this adapter's constructor.
        switch (viewType) {
            case GROUP_VIEW:
                View groupView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_variant_group_header, parent, false);
                holder = new GroupViewHolder(groupView);
                break;
            case ITEM_VIEW:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_variant_item, parent, false);
                holder = new ItemViewHolder(itemView);
                break;
            case HEADER_VIEW:
            default:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_variant_details_header, parent, false);
                holder = new VariantHeaderViewHolder(headerView, context, variant, model, comparison, headerListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows get nothing in this method; their data was handed to the holder's
        // constructor.
        switch (holder.getItemViewType()) {
            case GROUP_VIEW:
                ((GroupViewHolder) holder).groupHeaderTextView.setText(parameters.get(position - 1).getParamName());
                ((GroupViewHolder) holder).dropDownImageView.setImageResource(
                        expandedGroups.containsKey(parameters.get(position - 1).getParamName())
                                ? R.drawable.ic_remove_black_24dp : R.drawable.ic_add_black_24px);
                // The listener is reattached on every bind and reads the holder's position only at
                // click time, so it stays correct after rows shift.
                setGroupClickListener((GroupViewHolder) holder);
                break;
            case ITEM_VIEW:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.itemHeaderTextView.setText(parameters.get(position - 1).getParamName());
                String paramValue = parameters.get(position - 1).getParamValue();
                // TextUtils.isEmpty also covers null. For example, "Yes" (3 chars) is shown as a
                // value, while a 40-character sentence goes to the description.
                boolean isDescription = !TextUtils.isEmpty(paramValue) && paramValue.length() > SHORT_DESCRIPTION_LIMIT;
                if (isDescription) {
                    itemHolder.itemDescriptionTextView.setText(paramValue);
                } else {
                    itemHolder.itemValueTextView.setText(paramValue);
                }
                // Both visibilities are set on every bind because holders are recycled; the unused
                // text view may keep old text, but it stays hidden.
                itemHolder.itemValueTextView.setVisibility(isDescription ? View.GONE : View.VISIBLE);
                itemHolder.itemDescriptionTextView.setVisibility(isDescription ? View.VISIBLE : View.GONE);
                break;
            case HEADER_VIEW:
            default:
                break;
        }
    }

    private void setGroupClickListener(final GroupViewHolder holder) {
        holder.baseWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Layout position 3 means parameter index 2, because the header occupies position
                // 0.
                int position = holder.getLayoutPosition();
                int paramPosition = position - 1;

                // A tap on a group whose child list is null or empty does nothing: no rows are
                // inserted, the group is not recorded and the icon stays.
                if (!expandedGroups.containsKey(parameters.get(paramPosition).getParamName())) {
                    // Expand: insert the group's child parameters right below it
                    if (parameters.get(paramPosition).getModelParameters() != null &&
                            !parameters.get(paramPosition).getModelParameters().isEmpty()) {
                        // If the group is the last entry, its children are appended; otherwise
                        // they are inserted right after it. Example: a group at index 0 with 3
                        // children fills indices 1 to 3, and the view is told about adapter
                        // positions 2 to 4.
                        if (getItemCount() - HEADER_COUNT != (paramPosition + 1)) {
                            parameters.addAll(paramPosition + 1, parameters.get(paramPosition).getModelParameters());
                        } else {
                            parameters.addAll(parameters.get(paramPosition).getModelParameters());
                        }
                        notifyItemRangeInserted(position + 1, parameters.get(paramPosition).getModelParameters().size());
                        // The group is recorded only after its children are inserted, so a later
                        // tap takes the collapse branch.
                        expandedGroups.put(parameters.get(paramPosition).getParamName(), parameters.get(paramPosition));
                        holder.dropDownImageView.setImageResource(R.drawable.ic_remove_black_24dp);
                    }
                } else {
                    // Collapse: remove the following items up to the next group
                    int i = paramPosition + 1;
                    int count = 0;
                    // Removal starts just after the group and stops at the first entry with an
                    // empty value, that is the next group, or at the end of the list. i stays
                    // fixed because each removal shifts the remaining entries down.
                    while (i < parameters.size()
                            && !TextUtils.isEmpty(parameters.get(i).getParamValue())) {
                        parameters.remove(i);
                        count++;
                    }
                    // count is the number of rows removed, so the view drops adapter positions
                    // position + 1 through position + count.
                    notifyItemRangeRemoved(position + 1, count);
                    expandedGroups.remove(parameters.get(paramPosition).getParamName());
                    holder.dropDownImageView.setImageResource(R.drawable.ic_add_black_24px);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        }
        // Entries with a null or empty value are groups; anything else is an item.
        if (TextUtils.isEmpty(parameters.get(position - 1).getParamValue())) {
            return GROUP_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header; with the twelve starting entries the count is 13.
        return parameters.size() + HEADER_COUNT;
    }

    /**
     * Holder for a group row; baseWrapper is the tap target for expanding and collapsing.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_header_text)
        TextView groupHeaderTextView;

        @BindView(R.id.drop_down_icon)
        ImageView dropDownImageView;

        @BindView(R.id.bottom_divider)
        View bottomDividerView;

        @BindView(R.id.base_view)
        RelativeLayout baseWrapper;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they are null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an item row, with separate views for short values and long descriptions.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_header)
        TextView itemHeaderTextView;

        @BindView(R.id.item_value)
        TextView itemValueTextView;

        @BindView(R.id.item_description)
        TextView itemDescriptionTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
