/*
 * Adds only an id to the success flag and messages from BaseResponse.
 */
package com.evneria.india.model.financeResponseModels;

public class OfferDetailResponseModel extends BaseResponse {

    public String id;

}
