/*
 * Contract for switching the current page to a given tab position.
 */
package com.evneria.india.interfaces;

public interface INewCars {
    void setCurrentPage(int tabPosition);
}
