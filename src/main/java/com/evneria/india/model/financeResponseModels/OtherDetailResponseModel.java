/*
 * Extends BaseResponse with nothing but an id string.
 */
package com.evneria.india.model.financeResponseModels;

public class OtherDetailResponseModel extends BaseResponse {

    public String id;
}
