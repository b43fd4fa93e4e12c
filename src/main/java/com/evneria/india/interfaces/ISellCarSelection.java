/*
 * Contract that passes a selected string back, together with an int request code.
 */
package com.evneria.india.interfaces;

public interface ISellCarSelection {
    void setSelection(String selection, int requestCode);
}
