/*
 * Maps fuel types to tag strings and label resources. The static list carSeatsEnum holds all six
 * constants in declaration order, and getCarSeatsEnum returns it.
 */
package com.evneria.india.model.enums;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum FuelTypesEnum
{
	PETROL("3:17", R.string.fuel_type_petrol),
	DIESEL("3:18", R.string.fuel_type_diesel),
	LPG("3:19", R.string.fuel_type_lpg),
	/**
	 * "3:20" is also the tag of CarTypeEnum.HYBRID, so the one tag string appears in both enums.
	 */
	HYBRID("3:20", R.string.fuel_type_hybrid),
	CNG_PETROL("3:21", R.string.fuel_type_cng_petrol),
	ELECTRIC("3:22", R.string.fuel_type_electric);

	public final String tagPath;
	public final int nameRes;

	/**
	 * Filled by the static block after the constants exist. It is returned by reference, so
	 * callers share one mutable list.
	 */
	static List<FuelTypesEnum> carSeatsEnum = new ArrayList<>();

	static
	{
		carSeatsEnum.add(PETROL);
		carSeatsEnum.add(DIESEL);
		carSeatsEnum.add(LPG);
		carSeatsEnum.add(HYBRID);
		carSeatsEnum.add(CNG_PETROL);
		carSeatsEnum.add(ELECTRIC);
	}

	public static List<FuelTypesEnum> getCarSeatsEnum()
	{
		return carSeatsEnum;
	}

	FuelTypesEnum(String tagPath, int nameRes)
	{
		this.tagPath = tagPath;
		this.nameRes = nameRes;
	}

	public final int getNameRes()
	{
		return nameRes;
	}

	public final String getTagPath()
	{
		return tagPath;
	}

}
