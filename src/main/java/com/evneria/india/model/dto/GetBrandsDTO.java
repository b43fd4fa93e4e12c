/*
 * Binds BaseDTO's type parameter to a list of Brand and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.Brand;

import java.util.List;

public class GetBrandsDTO extends BaseDTO<List<Brand>> {
}
