package com.evneria.india.constants;

/**
 * AppsFlyerConstants.java has been added to keep all apps flyer constants in one file.
 */

public class AppsFlyerConstants {

    /**
     * Renaming a constant changes nothing at runtime; editing its string value does.
     */
    public static final String CATEGORY_BUTTON = "Button";
    public static final String CATEGORY_SCREEN = "Screen";

    public static final String EVENT_TYPE_OPEN_SCREEN = "Open Screen";
    public static final String EVENT_TYPE_CLICK = "Click";
}
