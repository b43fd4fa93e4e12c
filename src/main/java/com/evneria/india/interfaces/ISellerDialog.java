/*
 * Contract for opening either a seller dialog or a thank-you dialog.
 */
package com.evneria.india.interfaces;

public interface ISellerDialog {
    void openSellerDialog();
    void openThankYouDialog();
}
