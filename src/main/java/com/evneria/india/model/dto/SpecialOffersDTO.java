package com.evneria.india.model.dto;

import com.evneria.india.model.SpecialOffer;

import java.util.List;

/**
 * Declared as a class so List<SpecialOffer> stays readable via reflection.
 */
public class SpecialOffersDTO extends BaseDTO<List<SpecialOffer>> {
}
