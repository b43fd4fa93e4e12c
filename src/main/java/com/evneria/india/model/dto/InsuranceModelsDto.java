/*
 * Binds BaseDTO's type parameter to a list of InsuranceModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.InsuranceModel;

import java.util.List;

public class InsuranceModelsDto extends BaseDTO<List<InsuranceModel>>{
}
