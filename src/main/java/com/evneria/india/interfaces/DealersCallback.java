/*
 * Callback that receives one page of Dealer results, that page's number, and whether the end was
 * reached.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.Dealer;

import java.util.List;

public interface DealersCallback {
    void dealersReceived(List<Dealer> dealers, boolean reachedEnd, int page);
}
