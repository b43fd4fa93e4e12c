/*
 * Binds BaseDTO's type parameter to a list of IBBVariant and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.IBBVariant;

import java.util.List;

public class GetIBBVariantsDTO extends BaseDTO<List<IBBVariant>> {
}
