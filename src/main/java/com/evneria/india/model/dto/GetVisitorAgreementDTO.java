/*
 * Binds BaseDTO's type parameter to a list of VisitorAgreement and adds no members.
 */
package com.evneria.india.model.dto;

import com.evneria.india.model.VisitorAgreement;

import java.util.List;

public class GetVisitorAgreementDTO extends BaseDTO<List<VisitorAgreement>> {
}
