/*
 * Holds the brand filter's row: an inner brand list and a "more" label. A click on the label flips
 * the owning filter's expanded flag, calls notifyItemChanged(0) on the fragment, and then sets the
 * label text to match the new flag.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ItemBrandsFilter$ItemBrandsViewHolder extends ViewHolder {
    @BindView(R.id.rv_single_pane_filter)
    RecyclerView recyclerView;

    @BindView(R.id.tv_more)
    TextView tvMore;

    final ItemBrandsFilter filter;

    public ItemBrandsFilter$ItemBrandsViewHolder(ItemBrandsFilter f, View itemView) {
        super(itemView);
        this.filter = f;
        ButterKnife.bind(this, itemView);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer scrolling list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_more)
    public void seeMore() {
        filter.expanded = !filter.expanded;
        // The label text is chosen from the flag after it flips, so an expanded row shows "View
        // less".
        filter.fragment.notifyItemChanged(0);
        if (filter.expanded) {
            tvMore.setText("View less");
        } else {
            tvMore.setText("View more");
        }
    }
}
