/*
 * Receives the loaded list of RTO entries, or a detail-free error signal.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.RTO;

import java.util.List;

public interface RTOListCallback {
    void rtoListReceived(List<RTO> list);
    void rtoListReceivedError();
}
