/*
 * Carries a batch of comments with a paginate flag and the number of matches found. The comment
 * list and the paginate flag can be replaced through setters, while numFound is fixed once the
 * constructor sets it.
 */
package com.evneria.india.event;

import com.evneria.india.model.Comment;

import java.util.List;

public class CommentsEvent {

    private List<Comment> comments;
    private boolean paginate;
    private int numFound;

    public CommentsEvent(List<Comment> comments, boolean paginate, int numFound) {
        this.comments = comments;
        this.paginate = paginate;
        this.numFound = numFound;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public boolean isPaginate() {
        return paginate;
    }

    public void setIsPaginate(boolean paginate) {
        this.paginate = paginate;
    }

    public int getNumFound() {
        return numFound;
    }
}
