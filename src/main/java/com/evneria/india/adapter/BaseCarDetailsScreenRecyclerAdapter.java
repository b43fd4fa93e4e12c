/*
 * Base adapter for car details lists that mix one header, group rows and item rows in a single
 * flat list. Row 0 is the header, a row with an empty value is a group, and any other row is an
 * item. Subclasses supply the header layout and its holder. Tapping a group header either inserts
 * child rows right after it or removes the run of item rows that follows it. expandedGroups
 * records which group ids are open.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.model.VariantDescriptionItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCarDetailsScreenRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int HEADER_VIEW = 0;
	public static final int GROUP_VIEW = 1;
	public static final int ITEM_VIEW = 2;

	/**
	 * Keyed by group id and kept in insertion order; an id is present exactly while that group's
	 * children sit in items.
	 */
	Map<Integer, VariantDescriptionItem> expandedGroups = new LinkedHashMap<Integer, VariantDescriptionItem>();

	List<VariantDescriptionItem> items;
	private Context context;

	public BaseCarDetailsScreenRecyclerAdapter(Context context, final List<VariantDescriptionItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? HEADER_VIEW : TextUtils.isEmpty(items.get(position).getValue()) ? GROUP_VIEW : ITEM_VIEW;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder v = null;
		switch (viewType) {
		case HEADER_VIEW:
		// Any view type not listed falls back to the header holder.
		default:
			v = getHeaderViewHolder(LayoutInflater.from(context).inflate(getHeaderLayoutResource(), parent, false));
			break;
		case ITEM_VIEW:
			v = new BaseCarDetailsScreenRecyclerAdapter$ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_row, parent, false));
			break;
		case GROUP_VIEW:
			v = new BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_group, parent, false));
			// The listener is attached once, when the holder is created; the row it acts on is
			// looked up at click time.
			setGroupClickListener((BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder) v);
			break;
		}
		return v;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	public abstract int getHeaderLayoutResource();

	public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

	private void setGroupClickListener(final BaseCarDetailsScreenRecyclerAdapter$GroupViewHolder holder) {
		holder.groupHeaderTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read at click time, so earlier inserts or removals that moved this reused holder
				// still resolve to the right row.
				int groupPosition = holder.getLayoutPosition();
				int pos = groupPosition + 1;
				int count = 0;

				if (!expandedGroups.containsKey(items.get(groupPosition).getId())) {
					// Expand
					final List<VariantDescriptionItem> children = new ArrayList<VariantDescriptionItem>();
					children.add(new VariantDescriptionItem(99, "Safety", "Yes"));
					children.add(new VariantDescriptionItem(100, "Safety", "Yes"));
					children.add(new VariantDescriptionItem(101, "Safety", "Yes"));
					// Children go directly after the group; for example, a group at 2 gets
					// children at 3, 4 and 5, and then that range is announced.
					items.addAll(pos, children);
					notifyItemRangeInserted(pos, children.size());
					expandedGroups.put(items.get(groupPosition).getId(), items.get(groupPosition));
					holder.dropDownImageView.setImageResource(R.drawable.ic_arrow_down);
					holder.bottomDividerView.setVisibility(View.VISIBLE);
				} else {
					// Collapse
					while (pos < items.size() && !TextUtils.isEmpty(items.get(pos).getValue())) {
						items.remove(pos);
						count++;
					}
					notifyItemRangeRemoved(pos, count);
					// groupPosition still points at the group, since only rows after it were
					// removed.
					expandedGroups.remove(items.get(groupPosition).getId());
					holder.dropDownImageView.setImageResource(R.drawable.ic_arrow_up);
					holder.bottomDividerView.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}
}
