/*
 * Contract with a single method, taking no arguments, that signals an alert succeeded.
 */
package com.evneria.india.interfaces;

public interface IAlert {

    void alertSuccess();
}
