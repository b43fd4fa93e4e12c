/*
 * Callback that delivers a list of ModelExtended details; it declares no failure method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface ModelDetailsCallback {
    void setModelDetails(List<ModelExtended> mDetailsList);
}
