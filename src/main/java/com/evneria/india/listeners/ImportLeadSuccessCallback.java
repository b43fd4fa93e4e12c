/*
 * Notified with no arguments when a lead import succeeds; no failure callback exists.
 */
package com.evneria.india.listeners;

public interface ImportLeadSuccessCallback {
    void onImportLeadSuccess();
}
