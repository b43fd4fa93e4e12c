/*
 * Callback that delivers alternative ModelExtended items for upcoming models, or an error signal
 * with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface UpcomingAlternativesCallback {
    void upcomingAlternativesReceived(List<ModelExtended> models);
    void upcomingAlternativesError();
}
