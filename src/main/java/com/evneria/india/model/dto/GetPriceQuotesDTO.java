/*
 * Binds BaseDTO's type parameter to a list of PriceQuote and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.PriceQuote;

import java.util.List;

public class GetPriceQuotesDTO extends BaseDTO<List<PriceQuote>> {
}
