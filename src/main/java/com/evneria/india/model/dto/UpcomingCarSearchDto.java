package com.evneria.india.model.dto;

import com.evneria.india.model.ModelExtended;

import java.util.List;

/**
 * Declared as a class so List<ModelExtended> stays readable via reflection.
 */
public class UpcomingCarSearchDto extends BaseDTO<List<ModelExtended>> {
}
