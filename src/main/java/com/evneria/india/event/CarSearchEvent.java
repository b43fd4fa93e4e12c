/*
 * Carries one page of a car search result: the models, the total number of matches and a
 * pagination flag. All three are set by the constructor and can be replaced through setters. The
 * list reference is kept as passed, so a null or empty list passes through unchanged.
 */
package com.evneria.india.event;

import com.evneria.india.model.Model;

import java.util.List;

/**
 * Event to display new car search response
 */

public class CarSearchEvent {

    private List<Model> models;
    private boolean pagination;
    private int totalCount;

    public CarSearchEvent(List<Model> model, int totalCount, boolean pagination) {
        this.models = model;
        this.totalCount = totalCount;
        this.pagination = pagination;
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> models) {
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
}
