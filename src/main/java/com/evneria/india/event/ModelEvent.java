/*
 * Wraps a list of extended models for delivery as an event; the constructor and setter keep the
 * reference they receive, so later changes to that list show through the getter.
 */
package com.evneria.india.event;

import com.evneria.india.model.ModelExtended;

import java.util.List;

/**
 * Model events
 *
 */
public class ModelEvent {

    private List<ModelExtended> extendedModels;

    public ModelEvent(List<ModelExtended> extendedModels) {
        this.extendedModels = extendedModels;
    }

    public List<ModelExtended> getExtendedModels() {
        return extendedModels;
    }

    public void setExtendedModels(List<ModelExtended> extendedModels) {
        this.extendedModels = extendedModels;
    }
}
