package com.evneria.india.model.dto;

import com.evneria.india.model.PreBookingResponseModel;

import java.util.List;

/**
 * Declared as a class so List<PreBookingResponseModel> stays readable via reflection.
 */
public class PreBookingResponseDTO extends BaseDTO<List<PreBookingResponseModel>>
{
}
