/*
 * Shows the flattened items of a HeaderListAdapter$Element and puts each section's header text
 * above the first item of that section. The positions of those first items are worked out once in
 * the constructor and looked up on every getView.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evneria.india.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.HeaderViewHolder;

public class HeaderListAdapter extends ArrayAdapter {
    private Map<Integer, String> headers = new HashMap<>();

    public HeaderListAdapter(Context context, HeaderListAdapter$Element element) {
        super(context, R.layout.item_header_list, R.id.title, element.getObjectList());
        // Each header is keyed by the position of the first item in its section.
        int position = 0;
        // This walks the same unchanged HashMap as getObjectList, so the order matches and each
        // header lands on its section's first item. With sections of 3 and 2 items, the headers
        // sit at positions 0 and 3.
        for(String header: element.sections.keySet()) {
            headers.put(position, header);
            position+=element.sections.get(header).size();
        }
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and puts the item text into R.id.title.
        View view = super.getView(position, convertView, parent);
        HeaderViewHolder holder;
        // A newly inflated row has no holder yet; a row handed back for reuse already carries one
        // under tag_header_holder.
        if (convertView == null) {
            holder = new HeaderViewHolder(this, (byte) 0);
            holder.subtitleView = (TextView) view.findViewById(R.id.subtitle_view);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            view.setTag(R.id.tag_header_holder, holder);
        } else {
            holder = (HeaderViewHolder) view.getTag(R.id.tag_header_holder);
        }
        if (headers.keySet().contains(position)) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(headers.get(position));
        } else {
            // The subtitle is hidden on rows that don't start a section, so a reused row does not
            // keep an old header.
            holder.subtitleView.setVisibility(View.GONE);
        }
        return view;
    }
}
