/*
 * Holds a transport office's code and name, with no setters.
 */
package com.evneria.india.model;

/**
 * A regional transport office.
 */
public class RTO {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
