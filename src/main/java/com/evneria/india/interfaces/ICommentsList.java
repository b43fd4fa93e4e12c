/*
 * Contract for fetching one page of comments, with a flag for showing progress while loading.
 */
package com.evneria.india.interfaces;

public interface ICommentsList {

    void getComments(int currentPage, boolean showProgress);
}
