/*
 * Carries the recently launched cars and an error message. AvailableCarsFragment stores the models
 * only when the list is non-null and non-empty; otherwise it drops the event.
 */
package com.evneria.india.event;

import com.evneria.india.model.Model;

import java.util.List;

/**
 * Event to display recently launched cars
 *
 */

public class RecentlyLaunchedCarsEvent {

    private List<Model> models;
    private String errorMessage;

    public RecentlyLaunchedCarsEvent(List<Model> model, String errorMessage) {
        this.models = model;
        this.errorMessage = errorMessage;
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> models) {
        this.models = models;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
