/*
 * Listener that receives a fetched OfferWorth value; it declares no failure method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.OfferWorth;

public interface OfferWorthListener {
    void offersWorthFetched(OfferWorth offerWorth);
}
