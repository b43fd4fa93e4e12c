/*
 * Carries one page of a variant search result: the extended variants, the total number of matches
 * and a pagination flag. Each value is set by the constructor and can be replaced through its
 * setter, and the list reference is kept as passed.
 */
package com.evneria.india.event;

import com.evneria.india.model.VariantExtended;

import java.util.List;

/**
 * Event to display variant search response
 */

public class VariantSearchEvent {

    private List<VariantExtended> extendedVariants;
    private boolean pagination;
    private int totalCount;

    /**
     * Arguments come as the list, then the total count, then the pagination flag, the same order
     * CarSearchEvent uses.
     */
    public VariantSearchEvent(List<VariantExtended> extendedVariants, int totalCount, boolean pagination) {
        this.extendedVariants = extendedVariants;
        this.totalCount = totalCount;
        this.pagination = pagination;
    }

    public List<VariantExtended> getExtendedVariants() {
        return extendedVariants;
    }

    public void setExtendedVariants(List<VariantExtended> extendedVariants) {
        this.extendedVariants = extendedVariants;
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
