/*
 * Binds BaseDTO's type parameter to a list of OnRoadCityModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.OnRoadCityModel;

import java.util.List;

public class GetOnRoadCityModelDTO extends BaseDTO<List<OnRoadCityModel>>
{
}
