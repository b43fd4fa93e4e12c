/*
 * Callback that delivers ModelExtended results with a total count and a boolean addToList flag, or
 * an error signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface UpcomingSearchCallback {
    void setResults(List<ModelExtended> models, int totalResults, boolean addToList);
    void searchError();
}
