/*
 * Binds BaseDTO's type parameter to a list of OnRoadPriceItem and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.OnRoadPriceItem;

import java.util.List;

public class GetOnRoadPriceDTO extends BaseDTO<List<OnRoadPriceItem>> {
}
