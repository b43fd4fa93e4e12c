package com.evneria.india.model.dto;

import com.evneria.india.model.City;

import java.util.List;

/**
 * The cities that have offers, read by CityWithOfferAdapter.
 */
public class CityWithOfferDTO
{
	private List<City> cities;

	public List<City> getCities()
	{
		return cities;
	}

	public void setCities(List<City> cities)
	{
		this.cities = cities;
	}
}
