/*
 * Binds BaseDTO's type parameter to a list of IBBCity and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.IBBCity;

import java.util.List;

public class GetIBBCitiesDTO extends BaseDTO<List<IBBCity>> {
}
