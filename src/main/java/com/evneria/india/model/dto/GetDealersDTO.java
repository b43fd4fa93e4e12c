/*
 * Binds BaseDTO's type parameter to a list of Dealer and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.Dealer;

import java.util.List;

public class GetDealersDTO extends BaseDTO<List<Dealer>> {
}
