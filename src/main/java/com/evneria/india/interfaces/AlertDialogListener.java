/*
 * Listener contract with one method each for a dialog's negative and positive buttons.
 */
package com.evneria.india.interfaces;

public interface AlertDialogListener {
    void onNegativeClicked();
    void onPositiveClicked();
}
