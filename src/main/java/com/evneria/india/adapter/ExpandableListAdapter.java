/*
 * Shows expert reviews as an expandable list. Each review's title is a group row, and its HTML
 * description is the single child row beneath it. Group rows are recycled through a holder kept in
 * the view tag. Each child row is inflated fresh, and its description is sanitized with Jsoup,
 * wrapped in a small HTML page and rendered in a WebView.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.model.ExpertReviewModel;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Reviews in display order. The list may be null, in which case the adapter reports no groups;
     * every other method indexes it directly by group position.
     */
    private List<ExpertReviewModel> reviews;

    public ExpandableListAdapter( Context context, List<ExpertReviewModel> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getGroupCount() {
        return reviews != null ? reviews.size() : 0;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Every review has exactly one child, its description, so the child position is always 0.
        // With three reviews the list shows three groups and at most three child rows.
        return 1;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return reviews.get(groupPosition).getTitle();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return reviews.get(groupPosition).getDescription();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Child ids are only unique within a group, since each group's single child has id 0.
        // Group ids are the positions themselves.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay the same only while the review list keeps its order.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             final ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_group, parent, false);
            holder = new GroupViewHolder(convertView);
            // The holder is stored as the view tag so a recycled row can skip the ButterKnife
            // lookups on its next bind.
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String title = (String) getGroup(groupPosition);
        // The title and arrow are set on every bind, so a reused row with an empty title does not
        // keep what it showed before.
        holder.title.setText(TextUtils.isEmpty(title) ? "" : title);
        // An expanded group shows the down arrow and a collapsed group shows the up arrow.
        holder.arrow.setImageResource(
                isExpanded
                        ? R.drawable.ic_arrow_down
                        : R.drawable.ic_arrow_up);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {

        // convertView is not used here; every child bind inflates a new layout with its own
        // WebView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expandable_child, parent, false);
        ChildViewHolder holder = new ChildViewHolder(view);


        String description = (String) getChild(groupPosition, childPosition);
        // If the description is empty or null, the new WebView is left with no content.
        if (!TextUtils.isEmpty(description)) {

            loadHtml(holder.description, description);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.list_group_title)
        TextView title;
        @BindView(R.id.list_group_arrow)
        ImageView arrow;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.list_child__expert_reviews_description)
        WebView description;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private static void loadHtml(WebView webView, String html) {
        // The review markup is limited to the relaxed whitelist without links.
        html = Jsoup.clean(html, Whitelist.relaxed().removeTags("a"));
        // The cleaned fragment is wrapped in a full page whose styles limit images and iframes to
        // the WebView's width, with auto height keeping their proportions.
        html = "<html><head>" +
                "<style>" +
                "iframe {max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "<style>" +
                "img {max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "</head><body><div>" +
                html +
                "</div></body></html>";
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());



        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);


        // With no base URL, the markup is loaded as in-memory data decoded as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
