/*
 * Holds lowercase snake_case string keys, grouped into operating cities, city name and tag, and
 * insurance and booking help-page types; no two keys share a value.
 */
package com.evneria.india.constants;

public class IntentKeys {
    public static final String KEY_OPERATING_CITIES = "operating_cities";

    public static final String KEY_CITY_NAME = "city_name";
    public static final String KEY_CITY_TAG = "city_tag";

    public static final String KEY_INSURANCE_FORM_TYPE = "insurance_form_type";
    public static final String KEY_INSURANCE_HELP_PAGE_TYPE = "insurance_help_page_type";
    public static final String KEY_BOOKING_HELP_PAGE_TYPE = "booking_help_page_type";
}
