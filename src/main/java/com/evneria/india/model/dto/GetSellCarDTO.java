/*
 * Binds BaseDTO's type parameter to a list of SellCarModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.SellCarModel;

import java.util.List;

public class GetSellCarDTO extends BaseDTO<List<SellCarModel>> {
}
