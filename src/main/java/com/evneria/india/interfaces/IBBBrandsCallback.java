/*
 * Callback that delivers a list of IBBBrand items with a total count, or an error signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.IBBBrand;

import java.util.List;

public interface IBBBrandsCallback {
    void brandsReceived(List<IBBBrand> brandList, int totalBrands);
    void brandsError();
}
