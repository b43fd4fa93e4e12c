package com.evneria.india.model.dto;

import java.util.List;

/**
 * The payload is a list of untyped Object elements; no element shape is fixed here.
 */
public class SendOffersLeadDTO extends BaseDTO<List<Object>>
{
}
