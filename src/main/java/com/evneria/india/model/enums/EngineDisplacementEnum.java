/*
 * Maps engine-displacement bands to tag strings and label resources. A static list holds all four
 * constants in declaration order. There is no reverse lookup from tag to constant here.
 */
package com.evneria.india.model.enums;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum EngineDisplacementEnum
{
	ONE_TO_TWO("7:36", R.string.one_to_two),
	TWO_TO_THREE("7:37", R.string.two_to_three),
	THREE_TO_FOUR("7:38", R.string.three_to_four),
	ABOVE_FOUR("7:39", R.string.above_four);

	public final String tagPath;
	public final int nameRes;

	/**
	 * Filled by the static block after the constants are built. The getter returns this shared
	 * mutable list, not a copy, so additions through it affect every caller.
	 */
	static List<EngineDisplacementEnum> engineDisplacementEnums = new ArrayList<>();

	static
	{
		engineDisplacementEnums.add(ONE_TO_TWO);
		engineDisplacementEnums.add(TWO_TO_THREE);
		engineDisplacementEnums.add(THREE_TO_FOUR);
		engineDisplacementEnums.add(ABOVE_FOUR);
	}

	public static List<EngineDisplacementEnum> getEngineDisplacementEnums()
	{
		return engineDisplacementEnums;
	}

	EngineDisplacementEnum(String tagPath, int nameRes)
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
