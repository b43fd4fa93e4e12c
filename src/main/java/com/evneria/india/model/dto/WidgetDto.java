package com.evneria.india.model.dto;

import com.evneria.india.model.WidgetResponseModel;

/**
 * Carries a single WidgetResponseModel rather than a list.
 */
public class WidgetDto extends BaseDTO<WidgetResponseModel>
{

}
