package com.evneria.india.model.financeResponseModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the basic response data which is identical in all the responses
 */

public class BaseResponse implements Serializable {

    /**
     * These fields have no annotation, so their JSON keys are the field names success and message.
     * Every subclass inherits both.
     */
    public boolean success;
    public List<String> message;

    /**
     * A response lacking message keeps this empty list.
     */
    public BaseResponse() {
        message = new ArrayList<>();
    }
}
