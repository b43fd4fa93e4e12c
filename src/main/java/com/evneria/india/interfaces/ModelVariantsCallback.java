/*
 * Callback that delivers a list of VariantExtended items; it declares no failure method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.VariantExtended;

import java.util.List;

public interface ModelVariantsCallback {
    void onModelVariantsReceived(List<VariantExtended> mVariantsList);
}
