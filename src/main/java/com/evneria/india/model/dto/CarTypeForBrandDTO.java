package com.evneria.india.model.dto;

import com.evneria.india.model.CarType;

import java.util.List;

/**
 * The body types available for a brand, read by CarTypesForBrandAdapter.
 */
public class CarTypeForBrandDTO
{
	private List<CarType> carTypeList;

	public List<CarType> getCarTypeList()
	{
		return carTypeList;
	}

	public void setCarTypeList(List<CarType> carTypeList)
	{
		this.carTypeList = carTypeList;
	}
}
