/*
 * Maps body-style filters to a tag string and a label resource. Tags are converted back to
 * constants through a switch, and display names through exact string matches. ANY_TYPE has an
 * empty tag and stands as the fallback for both lookups. ANY_TYPE and CROSS_OVER are left out of
 * the static list.
 */
package com.evneria.india.model.enums;

import android.text.TextUtils;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum CarTypeEnum
{
	/**
	 * The empty tag lets TextUtils.isEmpty checks treat this constant as "no type chosen".
	 */
	ANY_TYPE("", R.string.any_type),
	HATCHBACK("4:22", R.string.car_type_hatchback),
	SEDAN("4:23", R.string.car_type_sedan),
	CONVERTIBLE("4:29", R.string.car_type_convertible),
	COUPE("4:28", R.string.car_type_coupe),
	MINIVAN("4:27", R.string.car_type_muv),
	SUV("4:24", R.string.car_type_suv),
	/**
	 * The tag "3:20" is the same string as FuelTypesEnum.HYBRID's tag. "1:6" on LUXURY matches
	 * PriceEnum.ABOVE_FIFTY's tag.
	 */
	HYBRID("3:20", R.string.car_type_hybrid),
	LUXURY("1:6", R.string.car_type_luxury),
	CROSS_OVER("4:26", R.string.car_type_luxury);


	public final String tagPath;
	public final int nameRes;

	/**
	 * Holds eight constants in this order. It is built once in the static block and returned by
	 * reference from the getter.
	 */
	private static List<CarTypeEnum> carTypeEnums = new ArrayList<>();

	static
	{
		carTypeEnums.add(HATCHBACK);
		carTypeEnums.add(SEDAN);
		carTypeEnums.add(CONVERTIBLE);
		carTypeEnums.add(COUPE);
		carTypeEnums.add(MINIVAN);
		carTypeEnums.add(SUV);
		carTypeEnums.add(HYBRID);
		carTypeEnums.add(LUXURY);
	}

	public static List<CarTypeEnum> getCarTypeEnums()
	{
		return carTypeEnums;
	}

	CarTypeEnum(String tagPath, int nameRes)
	{
		this.tagPath = tagPath;
		this.nameRes = nameRes;
	}

	public final String getTagPath()
	{
		return tagPath;
	}

	public final int getNameRes()
	{
		return nameRes;
	}

	public static CarTypeEnum getCarTypeByTag(String tagPath)
	{
		// The check returns early on null or "", because a switch on a null String would throw
		// NullPointerException.
		if (TextUtils.isEmpty(tagPath))
			return ANY_TYPE;
		CarTypeEnum carTypeEnum;
		// Matching is exact string equality, so getCarTypeByTag("4:24") returns SUV.
		switch (tagPath)
		{
			case ("4:22"):
				carTypeEnum = HATCHBACK;
				break;
			case ("4:23"):
				carTypeEnum = SEDAN;
				break;
			case ("4:29"):
				carTypeEnum = CONVERTIBLE;
				break;
			case ("4:28"):
				carTypeEnum = COUPE;
				break;
			case ("4:27"):
				carTypeEnum = MINIVAN;
				break;
			case ("4:24"):
				carTypeEnum = SUV;
				break;
			case ("3:20"):
				carTypeEnum = HYBRID;
				break;
			case ("1:6"):
				carTypeEnum = LUXURY;
				break;
			// Any unlisted tag falls back to ANY_TYPE, including "4:26", CROSS_OVER's tag.
			default:
				carTypeEnum = ANY_TYPE;
		}

		return carTypeEnum;

	}

	/**
	 * Turns a display name into a constant. Null or empty input returns ANY_TYPE.
	 */
	public static CarTypeEnum getCarTypeByName(String carTypeName)
	{
		if (TextUtils.isEmpty(carTypeName))
			return ANY_TYPE;
		CarTypeEnum carTypeEnum;
		// String.equals is case-sensitive, so "suv" returns ANY_TYPE while "SUV" returns SUV. The
		// name "MUV" maps to MINIVAN.
		if (carTypeName.equals("Hatchback"))
			carTypeEnum = HATCHBACK;
		else if (carTypeName.equals("Sedan"))
			carTypeEnum = SEDAN;
		else if (carTypeName.equals("Convertible"))
			carTypeEnum = CONVERTIBLE;
		else if (carTypeName.equals("Coupe"))
			carTypeEnum = COUPE;
		else if (carTypeName.equals("MUV"))
			carTypeEnum = MINIVAN;
		else if (carTypeName.equals("SUV"))
			carTypeEnum = SUV;
		else if (carTypeName.equals("Hybrid"))
			carTypeEnum = HYBRID;
		else if (carTypeName.equals("Luxury"))
			carTypeEnum = LUXURY;
		else
			carTypeEnum = ANY_TYPE;

		return carTypeEnum;

	}

}
