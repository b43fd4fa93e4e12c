/*
 * Listener that is told when scrolling goes idle, and of the scroll position while scrolling.
 */
package com.evneria.india.interfaces;

public interface TabVisibilityListener {
    void onStateIDLE();

    void onScroll(int scrollPos);
}
