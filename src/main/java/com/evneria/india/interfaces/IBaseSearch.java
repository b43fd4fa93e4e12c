/*
 * Contract for sending a search request by page number and for toggling a tagged progress
 * indicator.
 */
package com.evneria.india.interfaces;

public interface IBaseSearch {

    void sendSearchRequest(int pageNumber, boolean showProgress);

    void updateProgress(boolean visible, String tag);
}
