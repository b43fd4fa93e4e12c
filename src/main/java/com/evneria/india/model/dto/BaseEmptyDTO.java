/*
 * Binds BaseDTO's type parameter to BaseEmptyModel and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.BaseEmptyModel;

public class BaseEmptyDTO extends BaseDTO<BaseEmptyModel> {
}
