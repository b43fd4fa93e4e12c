/*
 * Binds BaseDTO's type parameter to a list of IBBBrand and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.IBBBrand;

import java.util.List;

public class GetIBBBrandsDTO extends BaseDTO<List<IBBBrand>> {
}
