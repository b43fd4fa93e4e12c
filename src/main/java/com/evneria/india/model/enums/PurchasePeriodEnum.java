/*
 * Maps purchase-time choices to short tag strings and label resources. getEnumFromTag converts a
 * tag back to its constant. Unlike the other enums, it keeps no static list.
 */
package com.evneria.india.model.enums;

import com.evneria.india.R;

/**
 * Period of interest in buying a car.
 */

public enum PurchasePeriodEnum
{
	ONE_WEEK("1week", R.string.within_one_week),
	ONE_MONTH("1month", R.string.within_one_month),
	TWO_MONTH("2months", R.string.within_two_months),
	NO("no", R.string.not_interested);

	public final String tagPath;
	public final int nameRes;

	PurchasePeriodEnum(String tagPath, int nameRes)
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
	 * Matching is exact and case-sensitive, so "1month" returns ONE_MONTH while "1Month" returns
	 * null. Any unlisted tag returns null. A null tag throws NullPointerException, because the
	 * switch runs on it directly.
	 */
	public static PurchasePeriodEnum getEnumFromTag(String tag)
	{
		PurchasePeriodEnum purchasePeriodEnum = null;
		switch (tag)
		{
			case "1week":
				purchasePeriodEnum = ONE_WEEK;
				break;
			case "1month":
				purchasePeriodEnum = ONE_MONTH;
				break;
			case "2months":
				purchasePeriodEnum = TWO_MONTH;
				break;
			case "no":
				purchasePeriodEnum = NO;
				break;
		}

		return purchasePeriodEnum;
	}
}
