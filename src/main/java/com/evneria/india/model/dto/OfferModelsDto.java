package com.evneria.india.model.dto;

import com.evneria.india.model.OfferModel;

import java.util.List;

/**
 * Declared as a class so List<OfferModel> stays readable via reflection.
 */
public class OfferModelsDto extends BaseDTO<List<OfferModel>>
{
}
