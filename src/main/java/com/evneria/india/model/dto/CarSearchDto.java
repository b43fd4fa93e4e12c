/*
 * Binds BaseDTO's type parameter to a list of Model and declares nothing else.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.Model;

import java.util.List;

public class CarSearchDto extends BaseDTO<List<Model>>
{
}
