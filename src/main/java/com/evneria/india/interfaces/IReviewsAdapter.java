/*
 * Contract for navigating to the details of one given Comment.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.Comment;

public interface IReviewsAdapter {
    void navigateToReviewDetails(Comment comment);
}
