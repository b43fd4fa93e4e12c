/*
 * Maps body-style filters to plain display-name paths and label resources. getCarTypeByTag
 * converts such a path back to its constant. ANY_TYPE has a null path and is the fallback for
 * unknown or empty input.
 */
package com.evneria.india.model.enums;

import android.text.TextUtils;

import com.evneria.india.R;

public enum UpcomingCarTypeEnum
{
	ANY_TYPE(null, R.string.any_type),
	HATCHBACK("Hatchback", R.string.car_type_hatchback),
	SEDAN("Sedan", R.string.car_type_sedan),
	CONVERTIBLE("Convertible", R.string.car_type_convertible),
	COUPE("Coupe", R.string.car_type_coupe),
	/**
	 * The path here is "Minivan", while CarTypeEnum.getCarTypeByName expects "MUV" for its own
	 * MINIVAN.
	 */
	MINIVAN("Minivan", R.string.car_type_minivan),
	SUV("SUV", R.string.car_type_suv),
	CROSSOVER("Crossover", R.string.car_type_crossover);

	/**
	 * Set only in the constructor and read through getPath.
	 */
	private String mPath;
	public final int mNameRes;

	UpcomingCarTypeEnum(String path, int nameRes)
	{
		mPath = path;
		mNameRes = nameRes;
	}


	public final int getNameRes()
	{
		return mNameRes;
	}

	public final String getPath()
	{
		return mPath;
	}

	/**
	 * Null or empty input returns ANY_TYPE before the switch, which would throw on null. Matches
	 * are exact and case-sensitive, so "Crossover" returns CROSSOVER while "crossover" returns
	 * ANY_TYPE.
	 */
	public static UpcomingCarTypeEnum getCarTypeByTag(String tagPath)
	{
		if (TextUtils.isEmpty(tagPath))
			return ANY_TYPE;
		UpcomingCarTypeEnum carTypeEnum;
		switch (tagPath)
		{
			case ("Hatchback"):
				carTypeEnum = HATCHBACK;
				break;
			case ("Sedan"):
				carTypeEnum = SEDAN;
				break;
			case ("Convertible"):
				carTypeEnum = CONVERTIBLE;
				break;
			case ("Coupe"):
				carTypeEnum = COUPE;
				break;
			case ("Minivan"):
				carTypeEnum = MINIVAN;
				break;
			case ("SUV"):
				carTypeEnum = SUV;
				break;
			case ("Crossover"):
				carTypeEnum = CROSSOVER;
				break;
			// Every path not listed above, including any difference in letter case, resolves to
			// ANY_TYPE.
			default:
				carTypeEnum = ANY_TYPE;
		}

		return carTypeEnum;

	}

}
