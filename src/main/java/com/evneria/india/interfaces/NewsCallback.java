/*
 * Callback that delivers a News list with a total count and a boolean addToList flag, or an error
 * signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.News;

import java.util.List;

public interface NewsCallback {

    void newsError();

    void setNews(List<News> newsList, int totalNewsItems, boolean addToList);
}
