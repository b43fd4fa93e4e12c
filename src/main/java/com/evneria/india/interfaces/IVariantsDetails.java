/*
 * Contract for showing variant details, variant reviews, or the details of a review.
 */
package com.evneria.india.interfaces;

public interface IVariantsDetails {
    void showVariantDetails();
    void showVariantReviews();
    void showReviewDetails();
}
