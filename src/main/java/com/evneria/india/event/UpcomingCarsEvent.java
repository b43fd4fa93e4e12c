/*
 * Carries one page of upcoming cars as extended models, with the total count, a pagination flag
 * and an error message. The constructor takes totalCount before pagination, which is the reverse
 * of the field order. Every field except errorMessage can be changed later through a setter, and
 * the list reference is stored as given.
 */
package com.evneria.india.event;

import com.evneria.india.model.ModelExtended;

import java.util.List;

/**
 * Event to display upcoming cars
 */

public class UpcomingCarsEvent {

    private List<ModelExtended> models;
    private boolean pagination;
    private int totalCount;
    private String errorMessage;

    public UpcomingCarsEvent(List<ModelExtended> model, int totalCount, boolean pagination, String errorMessage) {
        this.models = model;
        this.totalCount = totalCount;
        this.pagination = pagination;
        this.errorMessage = errorMessage;
    }

    public List<ModelExtended> getModels() {
        return models;
    }

    public void setModels(List<ModelExtended> models) {
        this.models = models;
    }

    public boolean isPagination() {
        return pagination;
    }

    public void setIsPagination(boolean isPagination) {
        this.pagination = isPagination;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
