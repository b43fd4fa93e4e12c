/*
 * Contract for changing the selected city and for requesting an on-road price or a vehicle.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.CityModel;

public interface IRequestOnRoadPrice {
    void changeCity(CityModel cityId);
    void requestOnRoadPrice();
    void requestVehicle();
}
