/*
 * Contract with a single method, taking no arguments, that shows a comparison bar.
 */
package com.evneria.india.interfaces;

public interface IComparison {
    void showComparisonBar();
}
