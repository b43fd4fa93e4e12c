/*
 * Maps the two transmission types to tag strings and label resources. A static list named
 * carSeatsEnum holds both constants, and getCarSeatsEnum returns it.
 */
package com.evneria.india.model.enums;

import com.evneria.india.R;

import java.util.ArrayList;
import java.util.List;

public enum TransmissionEnum
{
	AUTOMATIC("5:30", R.string.automatic),
	MANUAL("5:31", R.string.manual);

	public final String tagPath;
	public final int nameRes;

	/**
	 * Filled with AUTOMATIC then MANUAL in the static block. The getter returns this shared
	 * mutable list itself.
	 */
	static List<TransmissionEnum> carSeatsEnum = new ArrayList<>();

	static
	{
		carSeatsEnum.add(AUTOMATIC);
		carSeatsEnum.add(MANUAL);
	}

	public static List<TransmissionEnum> getCarSeatsEnum()
	{
		return carSeatsEnum;
	}

	TransmissionEnum(String tagPath, int nameRes)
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
