/*
 * Callback that delivers a list of WidgetVoucherObject items, or an error signal with no
 * arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.WidgetVoucherObject;

import java.util.List;

public interface VoucherOffersCallback {
    void vouchersReceived(List<WidgetVoucherObject> vouchers);
    void vouchersReceivedError();
}
