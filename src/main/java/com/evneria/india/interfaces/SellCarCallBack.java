/*
 * Callback that receives a GetSellCarDTO when loading succeeds, or a failure signal with no
 * arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.dto.GetSellCarDTO;

public interface SellCarCallBack {
    void onLoadingSuccess(GetSellCarDTO sellCarDTO);

    void onLoadingFailure();
}
