/*
 * Binds BaseDTO's type parameter to a list of CityModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.CityModel;

import java.util.List;

public class GetCitiesDTO extends BaseDTO<List<CityModel>> {
}
