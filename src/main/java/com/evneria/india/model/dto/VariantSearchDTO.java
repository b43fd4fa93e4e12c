package com.evneria.india.model.dto;

import com.evneria.india.model.VariantExtended;

import java.util.List;

/**
 * Declared as a class so List<VariantExtended> stays readable via reflection.
 */
public class VariantSearchDTO extends BaseDTO<List<VariantExtended>> {
}
