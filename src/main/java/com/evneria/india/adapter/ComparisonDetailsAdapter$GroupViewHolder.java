/*
 * Holds the views of one collapsible group row in the comparison list: the tappable wrapper, the
 * group title and the arrow icon that shows whether the group is open.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class ComparisonDetailsAdapter$GroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.base_wrapper)
    RelativeLayout baseWrapper;
    @BindView(R.id.group_header_text_view)
    TextView groupHeaderTextView;
    @BindView(R.id.drop_down_image_view)
    ImageView dropDownImageView;

    public ComparisonDetailsAdapter$GroupViewHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView, so they are set before any bind call
        // reads them.
        ButterKnife.bind(this, itemView);
    }
}
