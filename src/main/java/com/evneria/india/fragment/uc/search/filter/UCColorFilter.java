/*
 * Declares an empty class with no fields or methods.
 */
package com.evneria.india.fragment.uc.search.filter;

public class UCColorFilter {
}
