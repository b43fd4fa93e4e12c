/*
 * Carries the popular cars result: the models, the number found and an error message. The models
 * and the count can be replaced through setters, but the error message is set only in the
 * constructor. AvailableCarsFragment drops an event whose model list is null or empty.
 */
package com.evneria.india.event;

import com.evneria.india.model.Model;

import java.util.List;

/**
 * Event to display popular cars
 *
 */

public class PopularCarsEvent {

    private List<Model> models;
    private String errorMessage;
    private int numFound;

    public PopularCarsEvent(List<Model> model, int numFound, String errorMessage) {
        this.models = model;
        this.numFound = numFound;
        this.errorMessage = errorMessage;
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> models) {
        this.models = models;
    }

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
