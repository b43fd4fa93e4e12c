/*
 * Callback that delivers a list of VariantOffer items, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.VariantOffer;

import java.util.List;

public interface VariantOfferListener {
    void variantOffersSuccess(List<VariantOffer> mVariantOffers);
    void variantOffersError();
}
