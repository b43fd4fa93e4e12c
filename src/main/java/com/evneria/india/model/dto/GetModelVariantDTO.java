/*
 * Binds BaseDTO's type parameter to a single VariantExtended, not a list, and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.VariantExtended;

public class GetModelVariantDTO extends BaseDTO<VariantExtended>{

}
