/*
 * Maps each seating option to a tag string and a string resource id for its label. A static list
 * holds all four constants in declaration order.
 */
package com.evneria.india.model.enums;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum CarSeatsEnum
{
	TWO_SEATER("6:32", R.string.seater_2),
	FOUR_SEATER("6:33", R.string.seater_4),
	FIVE_SEATER("6:34", R.string.seater_5),
	SIX_AND_ABOVE_SEATER("6:35", R.string.seater_6_plus);

	public final String tagPath;
	public final int nameRes;

	/**
	 * The static block fills this list after the enum constants exist. The getter hands out this
	 * same mutable list, so any change made through it is seen by every caller.
	 */
	static List<CarSeatsEnum> carSeatsEnum = new ArrayList<>();

	static
	{
		carSeatsEnum.add(TWO_SEATER);
		carSeatsEnum.add(FOUR_SEATER);
		carSeatsEnum.add(FIVE_SEATER);
		carSeatsEnum.add(SIX_AND_ABOVE_SEATER);
	}

	public static List<CarSeatsEnum> getCarSeatsEnum()
	{
		return carSeatsEnum;
	}

	CarSeatsEnum(String tagPath, int nameRes)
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
