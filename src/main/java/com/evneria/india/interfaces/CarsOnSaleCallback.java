/*
 * Callback that delivers a list of ModelExtended items, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface CarsOnSaleCallback {
    void setCarsOnSale(List<ModelExtended> mCarsOnSale);
    void setCarsOnSaleError();
}
