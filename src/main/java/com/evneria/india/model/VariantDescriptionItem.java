package com.evneria.india.model;

/**
 * One row of a car details list. A row with an empty value is a group heading; the others are
 * rows of the group above them.
 */
public class VariantDescriptionItem {

    private int id;
    private String name;
    private String value;

    public VariantDescriptionItem(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
