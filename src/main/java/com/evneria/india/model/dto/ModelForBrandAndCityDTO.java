/*
 * Gathers model key strings and model value strings into two separate lists that start empty.
 * addKey and addValue append to one list each.
 */
package com.evneria.india.model.dto;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ModelForBrandAndCityDTO
{
	private List<String> modelKeys = new ArrayList<>();

	private List<String> modelValues = new ArrayList<>();

	public List<String> getModelKeys()
	{
		return modelKeys;
	}

	public List<String> getModelValues()
	{
		return modelValues;
	}

	/**
	 * Keys and values are appended separately, so any index pairing between the two lists depends
	 * on callers adding them in step.
	 */
	public void addKey(@NonNull String key)
	{
		modelKeys.add(key);
	}

	public void addValue(@NonNull String value)
	{
		modelValues.add(value);
	}
}
