/*
 * Lays out a review list as one header row, one row per comment and a trailing footer row holding
 * a loading indicator. getItemCount adds two to the comment count, getItemViewType picks the row
 * kind by position, and onBindViewHolder fills comment rows after shifting the position back by
 * one. The footer's indicator follows shouldShowContentLoader, which callers set. A row's
 * read-more button passes its comment to the callback.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.interfaces.IReviewsAdapter;
import com.evneria.india.model.Comment;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.Logger;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import unnamed.ButterKnifeViewHolder;

public class VariantReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds are 0 for the header and 2 for comment rows; the footer uses the bare literal 1 in
     * the methods below.
     */
    public static final int HEADER_VIEW = 0;
    public static final int ITEM_VIEW = 2;

    private Context context;

    private List<Comment> comments;

    IReviewsAdapter reviewsCallback;

    private boolean shouldShowContentLoader = true;

    public VariantReviewsAdapter(Context context, List<Comment> comments, IReviewsAdapter reviewsCallback) {
        this.context = context;
        this.comments = comments;
        this.reviewsCallback = reviewsCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // With two comments there are four rows: 0 is the header, 1 and 2 are comments and 3 is
        // the footer. With no comments, position 1 is the footer. The header test runs first, so
        // position 0 is never the footer.
        if (position == 0) {
            return HEADER_VIEW;
        } else if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_footer, parent, false);
                viewHolder = new FooterViewHolder(itemView);
                break;
            case ITEM_VIEW :
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            default :
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_header, parent, false);
                // Any type other than 1 or 2, which here means the header, gets a plain holder
                // that onBindViewHolder never fills.
                viewHolder = new ButterKnifeViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder;
        FooterViewHolder footerViewHolder;
        switch (holder.getItemViewType()) {
            case 1:
                footerViewHolder = (FooterViewHolder) holder;
                // GONE, unlike INVISIBLE, also frees the progress bar's layout space when loading
                // is off.
                footerViewHolder.progressBar.setVisibility(shouldShowContentLoader ? View.VISIBLE : View.GONE);
                break;
            case ITEM_VIEW:
                // Subtracting one skips the header row, so position 1 reads comments.get(0). A
                // null comment leaves the recycled holder showing whatever it showed last.
                final Comment comment = comments.get(position - 1);
                if (comment != null) {
                    itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.titleTextView.setText(comment.getTitle());
                    // The comment's date string goes through two DateHelper calls, and the
                    // resulting time is shown with the user name through review_byline_format.
                    itemViewHolder.subTitleTextView.setText(context.getString(R.string.review_byline_format, comment.getUserName(), DateHelper.getDayMonthYear(DateHelper.getDateYYYYMMDDhhMMss(comment.getDate()).getTime())));
                    try {
                        // Rounds half up to a whole star. For example, "3.5" gives floor(4.0) = 4
                        // and "3.4" gives floor(3.9) = 3. An unparseable rating is logged and the
                        // bar is cleared.
                        itemViewHolder.ratingBar.setRating((int) Math.floor(Double.parseDouble(comment.getRating()) + 0.5));
                    } catch (NumberFormatException ex) {
                        itemViewHolder.ratingBar.setRating(0);
                        Logger.e(ex.getMessage());
                    }
                    itemViewHolder.descriptionTextView.setText(comment.getComment());
                    itemViewHolder.readMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this row's comment, so each bind gives a
                            // recycled holder a new listener.
                            reviewsCallback.navigateToReviewDetails(comment);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, so an empty list still shows both.
        return comments.size() + 2;
    }

    public boolean isShouldShowContentLoader() {
        return shouldShowContentLoader;
    }

    /**
     * Only stores the flag and notifies nothing, so the footer changes when it is next bound.
     */
    public void setShouldShowContentLoader(boolean shouldShowContentLoader) {
        this.shouldShowContentLoader = shouldShowContentLoader;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_read_more)
        Button readMoreButton;
        @BindView(R.id.text_view_name)
        TextView titleTextView;
        @BindView(R.id.text_view_sub_title)
        TextView subTitleTextView;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_view_description)
        TextView descriptionTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_bar)
        ContentLoadingProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The indeterminate drawable is tinted once with review_progress_tint using MULTIPLY,
            // when the holder is created.
            int color = itemView.getContext().getResources().getColor(R.color.review_progress_tint);
            progressBar.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        }
    }

}
