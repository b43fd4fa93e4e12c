/*
 * Holds two string lists and a string-to-string map, each created empty with the object. There are
 * no setters, so callers fill these collections through the getters.
 */
package com.evneria.india.model.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandsWithOfferForCityDTO
{
	private List<String> brandKeys = new ArrayList<>();

	private List<String> brandValues = new ArrayList<>();

	/**
	 * The getter returns this map itself, so writes through it change this object.
	 */
	private HashMap<String,String> brandForKey = new HashMap<String,String>();

	public HashMap<String,String> getBrandForKey()
	{
		return brandForKey;
	}

	public List<String> getBrandValues()
	{
		return brandValues;
	}

	public List<String> getBrandKeys()
	{
		return brandKeys;
	}
}
