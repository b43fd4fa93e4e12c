/*
 * Contract for showing an on-road price dialog for a given ModelExtended.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

public interface ModelShortCutListenerBase {
    void showGetOnRoadPriceDialog(ModelExtended model);
}
