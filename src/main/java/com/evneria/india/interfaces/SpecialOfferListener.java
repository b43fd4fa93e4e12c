/*
 * Contract that receives a SpecialOffer list, and opens either a booking dialog or the extended
 * offers.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.SpecialOffer;

import java.util.List;

public interface SpecialOfferListener {
    void setSpecialOffers(List<SpecialOffer> mOffers);
    void showBookingDialog();
    void showExtendedOffers();
}
