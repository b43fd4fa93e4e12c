/*
 * Wraps a list of extended variants as an event payload; the constructor and setter keep the given
 * reference, so the sender and receivers see the same list.
 */
package com.evneria.india.event;

import com.evneria.india.model.VariantExtended;

import java.util.List;

/**
 * Variant events
 *
 */
public class VariantEvent {

    private List<VariantExtended> variantExtended;

    public VariantEvent(List<VariantExtended> variantExtended) {
        this.variantExtended = variantExtended;
    }

    public List<VariantExtended> getVariantExtended() {
        return variantExtended;
    }

    public void setVariantExtended(List<VariantExtended> variantExtended) {
        this.variantExtended = variantExtended;
    }
}
