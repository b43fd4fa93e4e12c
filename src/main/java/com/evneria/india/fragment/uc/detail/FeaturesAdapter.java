/*
 * Supplies an expandable list with group headings and the feature rows under each one. A group
 * position is first turned into a title through the title list, and that title is then the key
 * into the map of features, so both collections must agree on the titles. Every call inflates a
 * new row: group rows show the title, child rows show a feature's title and description. Ids are
 * plain positions and no row can be selected.
 */
package com.evneria.india.fragment.uc.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeaturesAdapter extends BaseExpandableListAdapter {

    private HashMap<String, List<Feature>> featuresByGroup = new HashMap<>();
    private List<String> groupTitles = new ArrayList<>();

    public FeaturesAdapter(HashMap<String, List<Feature>> featuresByGroup, List<String> groupTitles) {
        this.featuresByGroup = featuresByGroup;
        this.groupTitles = groupTitles;
    }

    @Override
    public int getGroupCount() {
        return featuresByGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Yields 0 when the title has no entry in the map, so such a group shows a heading but no
        // rows when it is expanded.
        return featuresByGroup.get(groupTitles.get(groupPosition)) != null ? featuresByGroup.get(groupTitles.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount there is no null check here, so the title at this position must
        // have a list in the map.
        return featuresByGroup.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position itself, which is why hasStableIds returns false: the ids change
        // whenever groups are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, so child 0 of group 2 and child 0 of group 5 share the
        // id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        // The passed convertView is ignored and a new row is inflated each time; attachToRoot is
        // false because the list adds the row itself.
        convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_list_item_parent, parent, false);

        ((TextView) convertView.findViewById(R.id.textView21)).setText((CharSequence) getGroup(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // The title and description are looked up through the same title-then-map path as
        // getChild, so they come from the same Feature.
        convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_list_item_child, parent, false);
        ((TextView) convertView.findViewById(R.id.textView7))
                .setText(featuresByGroup.get(groupTitles.get(groupPosition)).get(childPosition).title);
        ((TextView) convertView.findViewById(R.id.textView2))
                .setText(featuresByGroup.get(groupTitles.get(groupPosition)).get(childPosition).description);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The fields are package-private and getChildView reads them directly.
     */
    public static class Feature {

        String description;
        String title;

        /**
         * The arguments are title then description, the reverse of the field order.
         */
        public Feature(String title, String description) {
            this.description = description;
            this.title = title;
        }
    }
}
