/*
 * Callback that delivers a list of ModelPrice entries; it declares no failure method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelPrice;

import java.util.List;

public interface ModelPricesCallback {
    void setModelPrices(List<ModelPrice> mPrices);
}
