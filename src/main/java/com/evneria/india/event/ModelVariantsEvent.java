/*
 * Wraps a list of extended variants for delivery as an event; the constructor and setter keep the
 * given reference, so later changes to that list show through the getter.
 */
package com.evneria.india.event;

import com.evneria.india.model.VariantExtended;

import java.util.List;

public class ModelVariantsEvent {
    private List<VariantExtended> variantExtended;

    public ModelVariantsEvent(List<VariantExtended> variantExtended) {
        this.variantExtended = variantExtended;
    }

    public List<VariantExtended> getVariantExtended() {
        return variantExtended;
    }

    public void setVariantExtended(List<VariantExtended> variantExtended) {
        this.variantExtended = variantExtended;
    }
}
