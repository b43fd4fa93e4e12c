package com.evneria.india.interfaces;

/**
 * isWide is passed as an int, not a boolean.
 */
public interface IGalleryAdapter {

    /*called when a gallery item is selected*/
    void galleryItemSelect(int isWide);
}
