/*
 * Maps price bands to tag strings and label resources. It converts tags back to constants and
 * turns a constant into a rupee range. ANY_PRICE has a null tag and serves as the lookup fallback,
 * and it is left out of the static list.
 */
package com.evneria.india.model.enums;

import android.text.TextUtils;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum PriceEnum
{
	/**
	 * The null tag passes TextUtils.isEmpty, which getPriceByTag uses to return this constant.
	 */
	ANY_PRICE(null, R.string.any_price),
	UP_TO_THREE("1:1", R.string.up_to_three),
	THREE_TO_FIVE("1:2", R.string.three_to_five),
	FIVE_TO_TEN("1:3", R.string.five_to_ten),
	TEN_TO_TWENTY("1:4", R.string.ten_to_twenty),
	TWENTY_TO_FIFTY("1:5", R.string.twenty_to_fifty),
	ABOVE_FIFTY("1:6", R.string.above_fifty),
	BELOW_FOUR("1:78", R.string.below_four),
	BELOW_FIVE("1:79", R.string.below_five),
	BELOW_SEVEN("1:80", R.string.below_seven);

	public final String tagPath;
	public final int nameRes;

	/**
	 * Holds the nine non-ANY constants in declaration order. The getter returns this same mutable
	 * list.
	 */
	static List<PriceEnum> priceEnums = new ArrayList<>();

	static
	{
		priceEnums.add(UP_TO_THREE);
		priceEnums.add(THREE_TO_FIVE);
		priceEnums.add(FIVE_TO_TEN);
		priceEnums.add(TEN_TO_TWENTY);
		priceEnums.add(TWENTY_TO_FIFTY);
		priceEnums.add(ABOVE_FIFTY);
		priceEnums.add(BELOW_FOUR);
		priceEnums.add(BELOW_FIVE);
		priceEnums.add(BELOW_SEVEN);
	}

	public static List<PriceEnum> getPriceEnums()
	{
		return priceEnums;
	}

	PriceEnum(String tagPath, int nameRes)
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

	/**
	 * Null or empty tags return ANY_PRICE before the switch, which would otherwise throw on null.
	 * For example, "1:3" returns FIVE_TO_TEN.
	 */
	public static PriceEnum getPriceByTag(String tagPath)
	{
		if (TextUtils.isEmpty(tagPath))
			return ANY_PRICE;
		PriceEnum priceEnum;
		switch (tagPath)
		{
			case ("1:1"):
				priceEnum = UP_TO_THREE;
				break;
			case ("1:2"):
				priceEnum = THREE_TO_FIVE;
				break;
			case ("1:3"):
				priceEnum = FIVE_TO_TEN;
				break;
			case ("1:4"):
				priceEnum = TEN_TO_TWENTY;
				break;
			case ("1:5"):
				priceEnum = TWENTY_TO_FIFTY;
				break;
			case ("1:6"):
				priceEnum = ABOVE_FIFTY;
				break;
			case ("1:78"):
				priceEnum = BELOW_FOUR;
				break;
			case ("1:79"):
				priceEnum = BELOW_FIVE;
				break;
			case ("1:80"):
				priceEnum = BELOW_SEVEN;
				break;
			// Unrecognised tags also give ANY_PRICE rather than failing.
			default:
				priceEnum = ANY_PRICE;
		}

		return priceEnum;

	}

	/**
	 * Returns a new two-element array {lower, upper} in whole rupees, where 100000 is one lakh.
	 * For example, FIVE_TO_TEN gives {500000, 1000000}. A null argument throws
	 * NullPointerException when name() is called.
	 */
	public static int[] getPriceRangeInDecimal(PriceEnum priceEnum)
	{
		int rangeValues[] = new int[2];

		// toString is not overridden, so it equals name(), and each branch reduces to a match on
		// one constant.
		if (priceEnum.name().equalsIgnoreCase(UP_TO_THREE.toString()))
		{
			// Up to 3.00 Lakh
			rangeValues[0] = 0;
			rangeValues[1] = 300000;
		}
		else if (priceEnum.name().equalsIgnoreCase(THREE_TO_FIVE.toString()))
		{
			// 3.00 - 5.00 Lakh
			rangeValues[0] = 300000;
			rangeValues[1] = 500000;
		}
		else if (priceEnum.name().equalsIgnoreCase(FIVE_TO_TEN.toString()))
		{
			// 5.00 - 10.00 Lakh
			rangeValues[0] = 500000;
			rangeValues[1] = 1000000;
		}
		else if (priceEnum.name().equalsIgnoreCase(TEN_TO_TWENTY.toString()))
		{
			// 10.00 - 20.00 Lakh
			rangeValues[0] = 1000000;
			rangeValues[1] = 2000000;
		}
		else if (priceEnum.name().equalsIgnoreCase(TWENTY_TO_FIFTY.toString()))
		{
			// 20.00 - 50.00 Lakh
			rangeValues[0] = 2000000;
			// Neighbouring bands share a boundary: 2000000 is both this band's upper value and the
			// previous band's lower value. Whether a bound is inclusive is left to the caller.
			rangeValues[1] = 5000000;
		}
		else if (priceEnum.name().equalsIgnoreCase(BELOW_FOUR.toString()))
		{
			// Up to 4.00 Lakh
			rangeValues[0] = 0;
			rangeValues[1] = 400000;
		}
		else if (priceEnum.name().equalsIgnoreCase(BELOW_FIVE.toString()))
		{
			// 4.00 - 5.00 Lakh
			rangeValues[0] = 400000;
			rangeValues[1] = 500000;
		}
		else if (priceEnum.name().equalsIgnoreCase(BELOW_SEVEN.toString()))
		{
			// 5.00 - 7.00 Lakh
			rangeValues[0] = 500000;
			rangeValues[1] = 700000;
		}
		else
		{
			// 50.00 Lakh - 1 Crore
			rangeValues[0] = 5000000;
			// Both ANY_PRICE and ABOVE_FIFTY reach this branch, so each gets {5000000, 10000000}.
			rangeValues[1] = 10000000;
		}

		return rangeValues;
	}

}
