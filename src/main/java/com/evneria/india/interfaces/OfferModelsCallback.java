/*
 * Callback that delivers a list of OfferModel items, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.OfferModel;

import java.util.List;

public interface OfferModelsCallback {
    void offerModelsReceived(List<OfferModel> offerModels);
    void offerModelsError();
}
