/*
 * Contract for hiding or showing a toolbar, or translating it by an int amount.
 */
package com.evneria.india.interfaces;

public interface ToolbarVisibilityListener {
    void hideToolbar();
    void showToolbar();
    void setToolbarTranslation(int translationAmount);
}
