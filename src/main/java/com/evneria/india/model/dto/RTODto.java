package com.evneria.india.model.dto;

import com.evneria.india.model.RTO;

import java.util.List;

/**
 * Declared as a class so List<RTO> stays readable via reflection.
 */
public class RTODto extends BaseDTO<List<RTO>>{

}
