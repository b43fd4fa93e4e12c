package com.evneria.india.model.dto;

import com.evneria.india.model.VariantOffer;

import java.util.List;

/**
 * Declared as a class so List<VariantOffer> stays readable via reflection.
 */
public class VariantOffersDTO extends BaseDTO<List<VariantOffer>> {
}
