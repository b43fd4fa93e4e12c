/*
 * Contract for requesting data in general, or one model by its name.
 */
package com.evneria.india.interfaces;

public interface IUpcoming {
    void requestData();

    void requestModel(String modelName);
}
