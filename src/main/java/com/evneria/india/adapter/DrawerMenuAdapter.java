/*
 * Feeds an expandable drawer menu: one group row per MenuItem with its icon and title. The group
 * whose title is finance, in any letter case, gets two fixed children, Car Loan and Car Insurance.
 * Group rows cache a ButterKnife holder in the view tag, while child rows use the same row layout
 * as a bare TextView. Paddings are read once from dimension resources in the constructor and
 * reused for every row.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.MenuItem;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DrawerMenuAdapter extends BaseExpandableListAdapter {

    private List<MenuItem> menuItems;
    private Context context;
    /**
     * Child labels are indexed by childPosition; getChildrenCount returns 2 for the finance group,
     * matching this array's length.
     */
    private String[] childTitles = {"Car Loan","Car Insurance"};
    private int paddingTop;
    private int paddingBottom;
    private int indentPadding;

    public DrawerMenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.menuItems = items;
        // getDimension returns pixels as a float, and the cast truncates, so 12.75 px becomes 12.
        indentPadding = (int) context.getResources().getDimension(R.dimen.menu_block_separation_padding);
        paddingTop = (int) context.getResources().getDimension(R.dimen.navigation_drawer_row_margin);
        paddingBottom = (int) context.getResources().getDimension(R.dimen.navigation_drawer_row_margin);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.navigation_drawer_row, parent, false);
        }

        // Treats the inflated row itself as the TextView, whereas group rows reach it through the
        // holder's menu_title binding.
        TextView textView = (TextView)convertView;

        // Child rows take the deeper indent padding on the left and no right padding.
        textView.setPadding((int) context.getResources().getDimension(R.dimen.navigation_drawer_indent_padding),
                paddingTop, 0, paddingBottom);

        //Get Title
        String title = childTitles[childPosition];

        textView.setText(title);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return childTitles[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // The match ignores case, so a title of Finance or FINANCE gets the two children and every
        // other group gets none.
        if (menuItems.get(groupPosition).getTitle().toLowerCase().equals("finance")) {
            return 2;
        }

        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.navigation_drawer_row, parent, false);
        }

        DrawerMenuAdapter.ViewHolder holder;

        // The holder is created once per row view and kept in its tag, so recycled rows skip the
        // ButterKnife lookup.
        if (convertView.getTag() == null) {
            holder = new DrawerMenuAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DrawerMenuAdapter.ViewHolder) convertView.getTag();
        }

        MenuItem item = (MenuItem) getGroup(groupPosition);

        holder.menuTitle.setText(item.getTitle());

        if (menuItems.get(groupPosition).getTitle().toLowerCase().equals("finance")) {

            // The arrow shows the expansion state: up while expanded, down while collapsed.
            int drawable = (isExpanded ? R.drawable.triangle_up : R.drawable.triangle_down);

            holder.menuTitle.setCompoundDrawablesWithIntrinsicBounds(item.getIconResourceId(), 0, drawable, 0);

            // A right padding of 20 raw pixels sits beside the arrow; other groups use 0.
            holder.menuTitle.setPadding((int) context.getResources().getDimension(R.dimen.navigation_drawer_padding),
                    paddingTop, 20, paddingBottom);
        } else {
            holder.menuTitle.setCompoundDrawablesWithIntrinsicBounds(item.getIconResourceId(), 0, 0, 0);

            holder.menuTitle.setPadding((int) context.getResources().getDimension(R.dimen.navigation_drawer_padding),
                    paddingTop, 0, paddingBottom);
        }

        // Uses COMPLEX_UNIT_PX because getDimension already returns pixels; passing a scaled unit
        // would scale the size twice.
        holder.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.navigation_drawer_text_size));

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the list element as it is, null included.
        return menuItems.get(groupPosition) != null ? menuItems.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return menuItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    static class ViewHolder {
        @BindView(R.id.menu_title)
        TextView menuTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
