/*
 * Contract with a single method, taking no arguments, that requests model details.
 */
package com.evneria.india.interfaces;

public interface IModelDetails {
    void requestDetails();
}
