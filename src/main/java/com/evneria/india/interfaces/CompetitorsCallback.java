/*
 * Callback that delivers a list of ModelExtended items, with no separate failure method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface CompetitorsCallback {
    void setCompetitors(List<ModelExtended> mModelExtendeds);
}
