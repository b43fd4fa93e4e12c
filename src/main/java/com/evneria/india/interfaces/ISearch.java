/*
 * Contract for an initial search and for page-numbered searches filtered by a map of string keys.
 */
package com.evneria.india.interfaces;

import java.util.Map;

public interface ISearch {
    void sendInitialSearchRequest();

    void searchModels(Map<String, String> searchKeys, int pageNumber, boolean showProgress);

}
