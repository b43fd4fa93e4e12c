/*
 * Callback that delivers a list of IBBCity items, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.IBBCity;

import java.util.List;

public interface IBBCitiesCallback {
    void citiesReceived(List<IBBCity> cities);
    void citiesError();
}
