/*
 * Callback that delivers a list of OnRoadPriceItem entries, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.OnRoadPriceItem;

import java.util.List;

public interface GetOnRoadPriceCallback {
    void setOnRoadPrices(List<OnRoadPriceItem> model);
    void setPricesError();
}
