/*
 * Adds only an id string to the success flag and message list from BaseResponse.
 */
package com.evneria.india.model.financeResponseModels;

public class CarDetailResponseModel extends BaseResponse {

    public String id;
}
