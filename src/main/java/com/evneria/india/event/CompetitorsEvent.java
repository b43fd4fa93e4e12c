/*
 * Carries a list of extended models as an event payload; the constructor and setter store the list
 * reference as given, so the sender and receivers share it.
 */
package com.evneria.india.event;

import com.evneria.india.model.ModelExtended;

import java.util.List;

/**
 * Competitors event
 *
 */
public class CompetitorsEvent {

    private List<ModelExtended> models;

    public CompetitorsEvent(List<ModelExtended> models) {
        this.models = models;
    }

    public List<ModelExtended> getModels() {
        return models;
    }

    public void setModels(List<ModelExtended> models) {
        this.models = models;
    }
}
