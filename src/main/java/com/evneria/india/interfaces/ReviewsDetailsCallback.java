/*
 * Callback that delivers a list of Comment review details, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.Comment;

import java.util.List;

public interface ReviewsDetailsCallback {
    void onReviewsDetailsReceived(List<Comment> mReviewsDetailsList);
    void onReviewsDetailsError();
}
