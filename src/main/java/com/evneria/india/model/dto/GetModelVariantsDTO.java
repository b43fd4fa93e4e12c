/*
 * Binds BaseDTO's type parameter to a list of VariantExtended and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.VariantExtended;

import java.util.List;

public class GetModelVariantsDTO extends BaseDTO<List<VariantExtended>> {
}
