/*
 * Response that lists string results with a count that defaults to zero.
 */
package com.evneria.india.model.financeResponseModels;

import java.util.List;

public class CompanyListResponseModel extends BaseResponse {

    public int count = 0;
    public List<String> result;
}
