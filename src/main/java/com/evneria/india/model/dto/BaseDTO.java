package com.evneria.india.model.dto;

/**
 * Envelope of every CarsApi answer: {"response": {"status": ..., "numFound": ..., "docs": ...}}.
 * T is the type of docs: a list for searches, a single object for some endpoints.
 */
public class BaseDTO<T> {

    private ResponseData<T> response;

    public ResponseData<T> getResponse() {
        return response;
    }

    /**
     * The inner "response" object. numFound is the total number of matches, which can be larger
     * than the page held in docs.
     */
    public static class ResponseData<T> {
        private String status;
        private int numFound;
        private T docs;

        public String getStatus() {
            return status;
        }

        public int getNumFound() {
            return numFound;
        }

        public T getDocs() {
            return docs;
        }
    }
}
