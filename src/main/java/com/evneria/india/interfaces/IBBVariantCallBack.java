/*
 * Callback that delivers a list of IBBVariant items with a total count, or an error signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.IBBVariant;

import java.util.List;

public interface IBBVariantCallBack {
    void variantsReceived(List<IBBVariant> variantList, int totalVariants);
    void variantsError();
}
