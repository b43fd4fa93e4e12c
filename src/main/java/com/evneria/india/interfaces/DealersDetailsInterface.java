/*
 * Contract for requesting the details of one dealer, identified by a string id.
 */
package com.evneria.india.interfaces;

public interface DealersDetailsInterface {
    void requestDetails(String dealerId);
}
