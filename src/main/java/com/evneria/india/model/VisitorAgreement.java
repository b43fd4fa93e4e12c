package com.evneria.india.model;

/**
 * The terms and conditions text.
 */
public class VisitorAgreement {

    private String text;

    public String getText() {
        return text;
    }
}
