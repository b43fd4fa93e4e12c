/*
 * Binds BaseDTO's type parameter to a list of IBBModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.IBBModel;

import java.util.List;

public class GetIBBModelsDTO extends BaseDTO<List<IBBModel>> {
}
