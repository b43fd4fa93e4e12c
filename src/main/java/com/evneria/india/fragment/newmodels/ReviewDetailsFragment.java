/*
 * Binds four views with ButterKnife and fills them from a Comment in setReview. onAttach requires
 * the host to implement IReviewsDetails and fails at once if it does not. Because setReview is
 * called directly for an incoming Comment and again when the host answers, it may run twice on the
 * same views.
 */
package com.evneria.india.fragment.newmodels;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ReviewDetailsActivity;
import com.evneria.india.activity.newmodel.ReviewListActivity;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IReviewsDetails;
import com.evneria.india.model.Comment;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.Logger;

/**
 * One user review. The host's intent names it by a Comment or by its key; either way its full
 * details are asked from the host (IReviewsDetails) and arrive through setReview. A Comment that
 * came in is shown meanwhile.
 */
public class ReviewDetailsFragment extends BaseFragment {

    @BindView(R.id.review_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.review_byline_text_view)
    TextView mBylineTextView;
    @BindView(R.id.review_rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.review_text_view)
    TextView mTextView;

    private IReviewsDetails reviewsDetailsListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here names the host class in the message, instead of failing later when the
        // first request is made.
        try {
            reviewsDetailsListener = (IReviewsDetails) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " should implement " +
                    IReviewsDetails.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String reviewKey;
        // The parcelable Comment takes precedence; the string key is read only when the intent
        // carries no Comment.
        Comment comment = activity.getIntent().getParcelableExtra(ReviewListActivity.COMMENT_KEY);
        if (comment != null) {
            setReview(comment);
            reviewKey = comment.getKey();
        } else {
            reviewKey = activity.getIntent().getStringExtra(ReviewDetailsActivity.COMMENT_PATH_KEY);
        }
        // With neither extra, or with an empty key, no request is made and the views keep their
        // inflated contents.
        if (!TextUtils.isEmpty(reviewKey)) {
            reviewsDetailsListener.requestReviewDetails(reviewKey);
        }
    }

    /**
     * Needs the views bound by onCreateView; it does not check them for null.
     */
    public void setReview(Comment review) {
        mTitleTextView.setText(review.getTitle());
        // With a date, the byline joins the user name and the formatted date through a string
        // resource; without one, it is the user name alone.
        if (!TextUtils.isEmpty(review.getDate())) {
            mBylineTextView.setText(getString(R.string.review_byline_format, review.getUserName(),
                    DateHelper.getDayMonthYear(DateHelper.getDateYYYYMMDDhhMMss(review.getDate()).getTime())));
        } else {
            mBylineTextView.setText(review.getUserName());
        }
        // A numeric string such as "4.5" sets 4.5 stars. A string that is not a number is logged,
        // and the bar keeps its previous rating.
        try {
            mRatingBar.setRating((float) Double.parseDouble(review.getRating()));
        } catch (NumberFormatException ex) {
            Logger.e(ex.getMessage());
        }
        mTextView.setText(review.getComment());
    }
}
