/*
 * Binds BaseDTO's type parameter to a list of ModelPrice and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.ModelPrice;

import java.util.List;

public class GetModelPricesDTO extends BaseDTO<List<ModelPrice>> {
}
