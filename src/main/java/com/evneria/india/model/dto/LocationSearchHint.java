/*
 * Wraps a single LocationSearchResponse that Gson fills from the JSON member named "response". The
 * getter and setter give plain access to that one field.
 */
package com.evneria.india.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSearchHint
{

	/**
	 * SerializedName makes Gson read and write the key "response" rather than the field name.
	 * Expose matters only for a Gson instance that filters fields by that annotation.
	 */
	@Expose
	@SerializedName("response")
	private LocationSearchResponse locationSearchResponse;

	public LocationSearchResponse getLocationSearchResponse()
	{
		return locationSearchResponse;
	}

	public void setLocationSearchResponse(LocationSearchResponse locationSearchResponse)
	{
		this.locationSearchResponse = locationSearchResponse;
	}
}
