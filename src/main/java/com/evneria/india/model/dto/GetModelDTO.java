/*
 * Binds BaseDTO's type parameter to a list of ModelExtended and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public class GetModelDTO extends BaseDTO<List<ModelExtended>> {
}
