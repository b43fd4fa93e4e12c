package com.evneria.india.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place matching a location search: the title shown to the user and the city it lies in.
 */
public class CityLocation
{

	@Expose
	@SerializedName("title")
	private String localityTitle;

	@Expose
	@SerializedName("city")
	private String city;

	public String getLocalityTitle()
	{
		return localityTitle;
	}

	public String getCity()
	{
		return city;
	}
}
