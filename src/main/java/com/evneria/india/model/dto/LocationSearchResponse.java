package com.evneria.india.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a location search reply: status is "success" when cityLocations holds the matches.
 */
public class LocationSearchResponse
{

	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("locations")
	private List<CityLocation> cityLocations;

	public String getStatus()
	{
		return status;
	}

	public List<CityLocation> getCityLocations()
	{
		return cityLocations;
	}
}
