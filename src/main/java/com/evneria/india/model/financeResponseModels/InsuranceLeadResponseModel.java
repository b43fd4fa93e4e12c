/*
 * Standalone reply that does not extend BaseResponse: message here is one string, and errors
 * starts as an empty list when the key is absent.
 */
package com.evneria.india.model.financeResponseModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsuranceLeadResponseModel implements Serializable {

    public String id;
    public boolean success;
    public String message;
    public List<String> errors;

    public InsuranceLeadResponseModel() {
        errors = new ArrayList<>();
    }
}
