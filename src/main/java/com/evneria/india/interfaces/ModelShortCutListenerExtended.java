package com.evneria.india.interfaces;

/**
 * This containts some extra Methods thats should be implemented apart from base.
 */
public interface ModelShortCutListenerExtended extends ModelShortCutListenerBase {

    /**
     * Takes no model, unlike showGetOnRoadPriceDialog from the base.
     */
    void showBookingDialog();
}
