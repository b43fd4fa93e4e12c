/*
 * Contract for requesting the details of one review, identified by a string id.
 */
package com.evneria.india.interfaces;

public interface IReviewsDetails {
    void requestReviewDetails(String reviewId);
}
