/*
 * Listener with a single method, taking no arguments, that signals a dialog was dismissed.
 */
package com.evneria.india.interfaces;

public interface DialogDismissListener {
    void onDialogDismissed();
}
