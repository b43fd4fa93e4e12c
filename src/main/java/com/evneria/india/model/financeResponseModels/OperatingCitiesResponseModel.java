/*
 * Wraps a CityListModel result and a count that defaults to zero.
 */
package com.evneria.india.model.financeResponseModels;

public class OperatingCitiesResponseModel extends BaseResponse {

    public int count = 0;
    public CityListModel result;
}
