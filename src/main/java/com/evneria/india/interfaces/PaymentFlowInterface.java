/*
 * Contract through which steps of a payment flow pass on the chosen variant and color, user
 * details and showroom details, and ask to move to a given page.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ColorModel;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.lmsResponseModels.ShowroomDetails;

public interface PaymentFlowInterface {
    void updateSelectedVariant(VariantExtendedMini variantModel, ColorModel colorModel);

    /**
     * Name, email and mobile arrive as plain strings, while the city arrives as a
     * BookingCityModel.
     */
    void updateUserDetails(String userName, String emailId, String mobile, BookingCityModel cityModel);

    void updateShowroomDetails(ShowroomDetails showroomDetails);

    void goToPage(int page);
}
