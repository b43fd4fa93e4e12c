/*
 * Contract for requesting the details of one news item by its string id.
 */
package com.evneria.india.interfaces;

public interface NewsInterface {
    void requestNewsDetails(String news_id);
}
