/*
 * Contract for two navigation steps, one to confirmation and one to meeting details.
 */
package com.evneria.india.interfaces;

public interface ISellCarNavigation {
    void navigateToConfirm();
    void navigateToMeetingDetails();
}
